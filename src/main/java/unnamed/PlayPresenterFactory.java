/*
 * Dagger factory for PlayPresenter. Each get() builds a new presenter from the model and view
 * providers, then sets its error handler, Application, image loader manager and AppManager through
 * PlayPresenterMembersInjector. Each provider is asked once per get() call.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PlayPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlayPresenterFactory implements Factory<PlayPresenter> {

    public final Provider<PlayContract.Model> modelProvider;

    public final Provider<PlayContract.View> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderManagerProvider;

    public final Provider<AppManager> appManagerProvider;

    public PlayPresenterFactory(
            Provider<PlayContract.Model> modelProvider,
            Provider<PlayContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> appManagerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static PlayPresenterFactory create(
            Provider<PlayContract.Model> modelProvider,
            Provider<PlayContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> appManagerProvider) {
        return new PlayPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider);
    }

    /**
     * Passes only the constructor arguments; the four injected fields stay unset unless the caller
     * injects them too, as get does.
     */
    public static PlayPresenter newInstance(PlayContract.Model model, PlayContract.View view) {
        return new PlayPresenter(model, view);
    }

    @Override
    public PlayPresenter get() {
        // Construction comes first, because the member injections need an existing instance to
        // write into.
        PlayPresenter instance =
                newInstance(
                        modelProvider.get(),
                        viewProvider.get());
        // The fields are set in a fixed order: error handler, Application, image loader manager,
        // then AppManager.
        PlayPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PlayPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        PlayPresenterMembersInjector.injectImageLoaderManager(instance, imageLoaderManagerProvider.get());
        PlayPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
