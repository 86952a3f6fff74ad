/*
 * A factory that keeps ten providers and on each get() builds a new presenter from the model and
 * view providers, then writes the other eight values into it in two rounds. The first round goes
 * through PresenterInjector's static setters, the second writes the presenter's own fields
 * directly. Every provider is read once per get(), so the component decides whether the same error
 * handler, application and app manager come back in both rounds.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MistakesCollectionPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MistakesCollectionPresenter on each get(): the base presenter's members first, then its own.
 */
public final class MistakesCollectionPresenterFactory implements Factory<MistakesCollectionPresenter> {
    /**
     * The wildcard lets a component pass a provider of any Model subtype, such as a concrete model
     * class.
     */
    public final Provider<? extends MistakesCollectionContract.Model> modelProvider;
    public final Provider<MistakesCollectionContract.View> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoader> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;

    public MistakesCollectionPresenterFactory(Provider<? extends MistakesCollectionContract.Model> modelProvider,
            Provider<MistakesCollectionContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2, Provider<ImageLoader> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider2 = errorHandlerProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.imageLoaderProvider2 = imageLoaderProvider2;
        this.appManagerProvider2 = appManagerProvider2;
    }

    /**
     * Takes the providers in the constructor's ten-argument order; the same-typed pairs are told
     * apart only by position, so swapping two of one type still compiles.
     */
    public static MistakesCollectionPresenterFactory create(Provider<? extends MistakesCollectionContract.Model> modelProvider,
            Provider<MistakesCollectionContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2, Provider<ImageLoader> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2) {
        return new MistakesCollectionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderManagerProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2,
                imageLoaderProvider2, appManagerProvider2);
    }

    @Override
    public MistakesCollectionPresenter get() {
        // The model and view go into the constructor, so they are the only values it can use;
        // everything below is set afterwards.
        MistakesCollectionPresenter instance = new MistakesCollectionPresenter(modelProvider.get(), viewProvider.get());
        // These four setters run before the presenter's own fields are written, so any field both
        // rounds touch ends with the second round's value.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderManagerProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // The second round fills the presenter's own fields; repository receives the ImageLoader
        // and settings the AppManager, as their types require.
        instance.errorHandler = errorHandlerProvider2.get();
        instance.application = applicationProvider2.get();
        instance.repository = imageLoaderProvider2.get();
        instance.settings = appManagerProvider2.get();
        return instance;
    }
}
