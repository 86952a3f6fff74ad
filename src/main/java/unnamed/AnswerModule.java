package unnamed;

import dagger.Module;
import dagger.Provides;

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
}
