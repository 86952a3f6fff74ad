/*
 * Provides the mistakes exercise screen's loading dialog and question adapter, one of each per
 * component scope. Both are built on the activity returned by the MistakesModel view, and the
 * adapter also needs a List of MyAnswer, which the graph must supply.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * What the mistakes exercise screen's graph provides besides the presenter.
 */
@Module
public abstract class AnswerModule {

    @ComponentScope
    @Provides
    public static LoadingDialog provideLoadingDialog(MistakesExerciseContract.MistakesModel view) {
        return new LoadingDialog(view.getActivity(), "数据加载中...");
    }

    @ComponentScope
    @Provides
    public static QuestionAdapter provideQuestionAdapter(MistakesExerciseContract.MistakesModel view, List<MyAnswer> answers) {
        return new QuestionAdapter(view.getActivity(), answers);
    }
}
