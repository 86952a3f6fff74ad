/*
 * Dagger factory that creates a new ConfigPresenter on each get(). It passes the model and view to
 * the constructor, sets four dependencies through PresenterInjector, and assigns the other four
 * straight to the instance's fields. Nothing is cached here, so whether the screen shares one
 * presenter depends on how the component wraps this factory. The constructor and create take the
 * same ten providers in the same order, and the component has to supply them in that order.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ConfigPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ConfigPresenter for DaggerConfigComponent. The first four dependencies after the view
 * fill the fields of BaseLoginPresenter, the last four ConfigPresenter's own.
 */
public final class ConfigPresenterProviders implements Factory<ConfigPresenter> {
    public final Provider<UserContract2.Model> modelProvider;
    public final Provider<UserContract2.Presenter> viewProvider;
    public final Provider<RxErrorHandler> baseErrorHandlerProvider;
    public final Provider<Application> baseApplicationProvider;
    public final Provider<ImageLoaderManager> baseImageLoaderProvider;
    public final Provider<AppManager> baseAppManagerProvider;
    /**
     * This is the second RxErrorHandler provider. It fills ConfigPresenter.errorHandler, while
     * baseErrorHandlerProvider goes through PresenterInjector.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public final Provider<AppManager> cacheManagerProvider;

    public ConfigPresenterProviders(Provider<UserContract2.Model> modelProvider,
            Provider<UserContract2.Presenter> viewProvider, Provider<RxErrorHandler> baseErrorHandlerProvider,
            Provider<Application> baseApplicationProvider, Provider<ImageLoaderManager> baseImageLoaderProvider,
            Provider<AppManager> baseAppManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> cacheManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.baseErrorHandlerProvider = baseErrorHandlerProvider;
        this.baseApplicationProvider = baseApplicationProvider;
        this.baseImageLoaderProvider = baseImageLoaderProvider;
        this.baseAppManagerProvider = baseAppManagerProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public ConfigPresenter get() {
        // The constructor receives only the model and the view; every other dependency is set
        // afterwards, so none of them is available inside the constructor.
        ConfigPresenter instance = new ConfigPresenter(modelProvider.get(), viewProvider.get());
        PresenterInjector.injectErrorHandler(instance, baseErrorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, baseApplicationProvider.get());
        PresenterInjector.injectImageLoader(instance, baseImageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, baseAppManagerProvider.get());
        // These four writes go to ConfigPresenter's own fields, separate from what
        // PresenterInjector set, even if a component passes the same providers for both.
        instance.errorHandler = rxErrorHandlerProvider.get();
        instance.application = applicationProvider.get();
        // dataManager receives the ImageLoaderManager and cacheManager receives the AppManager, as
        // their provider types show.
        instance.dataManager = imageLoaderManagerProvider.get();
        instance.cacheManager = cacheManagerProvider.get();
        return instance;
    }

    /**
     * The ten providers come in the constructor's order. Swapping two of the same type, such as
     * the two RxErrorHandler providers, still compiles but fills the wrong fields.
     */
    public static ConfigPresenterProviders create(Provider<UserContract2.Model> modelProvider,
            Provider<UserContract2.Presenter> viewProvider, Provider<RxErrorHandler> baseErrorHandlerProvider,
            Provider<Application> baseApplicationProvider, Provider<ImageLoaderManager> baseImageLoaderProvider,
            Provider<AppManager> baseAppManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> cacheManagerProvider) {
        return new ConfigPresenterProviders(modelProvider, viewProvider, baseErrorHandlerProvider,
                baseApplicationProvider, baseImageLoaderProvider, baseAppManagerProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderManagerProvider, cacheManagerProvider);
    }
}
