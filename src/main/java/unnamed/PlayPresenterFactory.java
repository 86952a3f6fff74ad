package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PlayPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PlayPresenter from its two constructor arguments, then sets its four remaining
 * dependencies through member injection.
 */
public final class PlayPresenterFactory implements Factory<PlayPresenter> {

    public final Provider2<PlayContract.Model> modelProvider;

    public final Provider2<PlayContract.View> viewProvider;

    public final Provider2<RxErrorHandler> errorHandlerProvider;

    public final Provider2<Application> applicationProvider;

    public final Provider2<ImageLoaderManager> imageLoaderManagerProvider;

    public final Provider2<AppManager> appManagerProvider;

    public PlayPresenterFactory(
            Provider2<PlayContract.Model> modelProvider,
            Provider2<PlayContract.View> viewProvider,
            Provider2<RxErrorHandler> errorHandlerProvider,
            Provider2<Application> applicationProvider,
            Provider2<ImageLoaderManager> imageLoaderManagerProvider,
            Provider2<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static PlayPresenterFactory create(
            Provider2<PlayContract.Model> modelProvider,
            Provider2<PlayContract.View> viewProvider,
            Provider2<RxErrorHandler> errorHandlerProvider,
            Provider2<Application> applicationProvider,
            Provider2<ImageLoaderManager> imageLoaderManagerProvider,
            Provider2<AppManager> appManagerProvider) {
        return new PlayPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider);
    }

    /**
     * This only constructs the presenter. It leaves the error handler, application, image loader
     * and app manager unset.
     */
    public static PlayPresenter newInstance(PlayContract.Model model, PlayContract.View view) {
        return new PlayPresenter(model, view);
    }

    @Override
    public PlayPresenter get() {
        // Every get() builds a new presenter and asks each provider for a value again; whether
        // those values are shared is up to the providers.
        PlayPresenter instance =
                newInstance(
                        modelProvider.get(),
                        viewProvider.get());
        // Member injection runs after construction, so the constructor cannot use any of these
        // four fields.
        PlayPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PlayPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        PlayPresenterMembersInjector.injectImageLoaderManager(instance, imageLoaderManagerProvider.get());
        PlayPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
