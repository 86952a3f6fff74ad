package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.edu.dzxc.mvp.model.MistakesModel;

@Module
public abstract class MistakesModule {

    /**
     * A new dialog on the view's activity for each request (ProvideServiceFactory is not scoped).
     */
    @Provides
    public static LoadingDialog provideLoadingDialog(MistakesContract.MistakesView view) {
        return new LoadingDialog(view.getActivity(), "数据加载中...");
    }

    @Binds
    public abstract MistakesContract.MistakesModel bindModel(MistakesModel model);

}
