package unnamed;

import com.edu.dzxc.mvp.model.SpecificModel;
import com.edu.dzxc.mvp.model.entity.QuestionType;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@qw0
public abstract class QuestionTypeModule {

    /**
     * Each call returns a new empty list. provideQuestionAdapter below hands that list to
     * SpecificAdapter.
     */
    @i1
    @ud1
    public static List<QuestionType> provideQuestionTypes(){
        return new ArrayList<>();
    }

    @i1
    @ud1
    public static SpecificAdapter provideQuestionAdapter(QuestionContract.QuestionPresenter questionPresenter,List<QuestionType> questionTypes){
        return new SpecificAdapter(questionPresenter,questionTypes);
    }

    @jc
    public abstract QuestionContract.QuestionView bindModel(SpecificModel model);
}
