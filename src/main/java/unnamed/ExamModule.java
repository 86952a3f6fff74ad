package unnamed;

import dagger.Module;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * What the exam screens' graph provides: the answer adapter over the shared answer list.
 */
@Module
public abstract class ExamModule {

    @ComponentScope
    @Provides
    public static QuestionAdapter2 provideQuestionAdapter(AnswerContract2.AnswerView view, List<MyAnswer> answers) {
        return new QuestionAdapter2(view, answers);
    }
}
