package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * What the transcript screen's graph provides besides the presenter.
 */
@Module
public abstract class ScoreModule {

    @ComponentScope
    @Provides
    public static LoadingDialog provideLoadingDialog(ScoreContract.View2 view) {
        return new LoadingDialog(view.getActivity(), "数据加载中...");
    }
}
