package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The AppComponent's objects as providers, for the hand-written components. These adapters cache
 * nothing; each get() asks the AppComponent again.
 */
public final class AppComponentProviders {
    public static final String MESSAGE = "Cannot return null from a non-@Nullable component method";

    public static Provider<IRepositoryManager> repositoryManager(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), MESSAGE);
    }

    public static Provider<Gson> gson(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.gson(), MESSAGE);
    }

    public static Provider<Application> application(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.application(), MESSAGE);
    }

    public static Provider<RxErrorHandler> rxErrorHandler(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), MESSAGE);
    }

    public static Provider<AppManager> appManager(final AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.appManager(), MESSAGE);
    }

    /**
     * The presenters type the image loader as the app's ImageLoaderManager; it loads through the
     * strategy of the AppComponent's ImageLoader.
     */
    public static Provider<ImageLoaderManager> imageLoaderManager(final AppComponent appComponent) {
        return () -> {
            ImageLoaderManager manager = new ImageLoaderManager();
            // The question screens set the strategy when they open; until then there is none to copy.
            if (Preconditions.checkNotNull(appComponent.imageLoader(), MESSAGE).getLoadImgStrategy() != null) {
                manager.setStrategy(appComponent.imageLoader().getLoadImgStrategy());
            }
            return manager;
        };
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
