/*
 * Dagger-style factory for TranscriptPresenter. Each get() builds a new presenter from the model
 * and the view. It then fills the presenter in two passes with values of the same four types:
 * error handler, Application, image loader and app manager. The first pass goes through
 * PresenterInjector into the inherited BaseLoginPresenter fields. The second writes the
 * presenter's own public fields directly. Every provider is queried once per get(). Whether the
 * two passes receive the same objects therefore depends entirely on the providers' scoping.
 * create() mirrors the constructor, so generated component code can obtain the factory in one
 * call.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.TranscriptPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TranscriptPresenter on each get(). The first provider set fills the fields of
 * BaseLoginPresenter, the second the presenter's own fields of the same types.
 */
public final class TranscriptPresenterFactory implements Factory<TranscriptPresenter> {
    /**
     * The model and the view are constructor arguments of the presenter; the remaining eight
     * providers feed field injection only.
     */
    public final Provider<ScoreContract.Model> modelProvider;
    public final Provider<ScoreContract.View> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    /**
     * The providers ending in 2 belong to the second pass and are kept apart from the first set,
     * so a component can bind the two passes separately.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoaderManager> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;

    public TranscriptPresenterFactory(Provider<ScoreContract.Model> modelProvider, Provider<ScoreContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider2 = errorHandlerProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.imageLoaderProvider2 = imageLoaderProvider2;
        this.appManagerProvider2 = appManagerProvider2;
    }

    @Override
    public TranscriptPresenter get() {
        // Constructor first, then field injection: every injected field is unset while the
        // constructor runs.
        TranscriptPresenter instance = new TranscriptPresenter(modelProvider.get(), viewProvider.get());
        // The first pass goes through the injector helper because these fields live in the base
        // class.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        instance.errorHandler = errorHandlerProvider2.get();
        instance.application = applicationProvider2.get();
        // The presenter's own image-loader field is named cache, so this is where
        // imageLoaderProvider2's value ends up.
        instance.cache = imageLoaderProvider2.get();
        instance.appManager = appManagerProvider2.get();
        return instance;
    }

    public static TranscriptPresenterFactory create(Provider<ScoreContract.Model> modelProvider, Provider<ScoreContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2) {
        // Argument order must match the constructor exactly; the first-pass and second-pass
        // providers have identical types, so swapping them still compiles.
        return new TranscriptPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2);
    }
}
