package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The AppComponent adapters that the hand-written screen components share. Each get() asks the
 * app component again and keeps nothing; a null from it is rejected.
 */
public final class AppComponentProviders {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    private AppComponentProviders() {
    }

    public static Provider<IRepositoryManager> repositoryManager(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    }

    public static Provider<Gson> gson(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    }

    public static Provider<Application> application(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    }

    public static Provider<RxErrorHandler> rxErrorHandler(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    }

    public static Provider<AppManager> appManager(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    }

    /** The screens take the app's ImageLoaderManager, built on the app image loader's strategy. */
    public static Provider<ImageLoaderManager> imageLoaderManager(AppComponent appComponent) {
        return ImageLoaderManagerFactory.create(
                () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL).getLoadImgStrategy())::get;
    }

    /** The base fields of a presenter that finishes a login (BaseLoginPresenter). */
    public static void injectBaseLoginPresenter(com.edu.dzxc.mvp.presenter.BaseLoginPresenter<?, ?> instance,
            AppComponent appComponent) {
        instance.errorHandler = rxErrorHandler(appComponent).get();
        instance.imageLoader = imageLoaderManager(appComponent).get();
        instance.appManager = appManager(appComponent).get();
        instance.application = application(appComponent).get();
    }
}
