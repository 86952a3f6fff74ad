/*
 * Deprecated Dagger module. It supplies an empty mutable QuestionType list and a SpecificAdapter
 * built from the question presenter and that list, both marked @ComponentScope, and it binds
 * SpecificModel wherever a QuestionContract.QuestionView is requested.
 */
package unnamed;

import unnamed.ComponentScope;
import dagger.Provides;
import dagger.Binds;
import dagger.Module;
import com.edu.dzxc.mvp.model.SpecificModel;
import com.edu.dzxc.mvp.model.entity.QuestionType;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Module
public abstract class QuestionTypeModule {

    @ComponentScope
    @Provides
    public static List<QuestionType> provideQuestionTypes(){
        return new ArrayList<>();
    }

    @ComponentScope
    @Provides
    public static SpecificAdapter provideQuestionAdapter(QuestionContract.QuestionPresenter questionPresenter,List<QuestionType> questionTypes){
        return new SpecificAdapter(questionPresenter,questionTypes);
    }

    @Binds
    public abstract QuestionContract.QuestionView bindModel(SpecificModel model);
}
