/*
 * Injects a ScienceTestMainPresenter's members from eight providers, in two groups of four with
 * the same types: RxErrorHandler, Application, ImageLoaderManager and AppManager. injectMembers
 * hands the first group to the shared PresenterInjector helpers and then assigns the second group
 * straight to the presenter's errorHandler, application, dataManager and userManager fields. Each
 * provider's get() runs once per call. The four static setters write those same fields, so they
 * can fill in a single value outside injectMembers. create and the constructor only store the
 * providers, so nothing is resolved until injectMembers is called.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ScienceTestMainPresenterMembersInjector implements MembersInjector<ScienceTestMainPresenter> {
    /**
     * Despite its name, this provider yields the RxErrorHandler passed to
     * PresenterInjector.injectErrorHandler.
     */
    public final Provider<RxErrorHandler> repositoryManagerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Second-group providers feed the presenter's own fields directly in injectMembers.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider2;

    public final Provider<ImageLoaderManager> imageLoaderProvider2;

    public final Provider<AppManager> appManagerProvider2;

    /**
     * Providers are stored by position and pairs share a type, so swapping two same-typed
     * arguments still compiles but sends each value down the other path.
     */
    public ScienceTestMainPresenterMembersInjector(
            Provider<RxErrorHandler> repositoryManagerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider2 = applicationProvider2;
        this.imageLoaderProvider2 = imageLoaderProvider2;
        this.appManagerProvider2 = appManagerProvider2;
    }

    public static MembersInjector<ScienceTestMainPresenter> create(
            Provider<RxErrorHandler> repositoryManagerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2) {
        return new ScienceTestMainPresenterMembersInjector(
                repositoryManagerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                errorHandlerProvider,
                applicationProvider2,
                imageLoaderProvider2,
                appManagerProvider2);
    }

    @Override
    public void injectMembers(ScienceTestMainPresenter instance) {
        // The shared helpers run first and the direct assignments after, so a field written on
        // both paths keeps the second-group value.
        PresenterInjector.injectErrorHandler(instance, repositoryManagerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider2.get();
        // The ImageLoaderManager is stored in the dataManager field and the AppManager in
        // userManager, matching what injectImageLoader and injectAppManager write.
        instance.dataManager = imageLoaderProvider2.get();
        instance.userManager = appManagerProvider2.get();
    }

    /**
     * Each static setter does one field write, identical to the matching line in injectMembers.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter.mErrorHandler")
    public static void injectErrorHandler(
            ScienceTestMainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter.mApplication")
    public static void injectApplication(
            ScienceTestMainPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter.mImageLoader")
    public static void injectImageLoader(
            ScienceTestMainPresenter instance, ImageLoaderManager imageLoader) {
        instance.dataManager = imageLoader;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter.mAppManager")
    public static void injectAppManager(
            ScienceTestMainPresenter instance, AppManager appManager) {
        instance.userManager = appManager;
    }
}
