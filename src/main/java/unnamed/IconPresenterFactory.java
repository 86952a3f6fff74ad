package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.IconPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an IconPresenter from the view and model, then sets its remaining fields by member
 * injection. Every call to get() asks every provider again and returns a new presenter.
 */
public final class IconPresenterFactory implements Factory<IconPresenter> {
    public final Provider2<IconContract.loggedOutStatusView> mainViewProvider;

    public final Provider2<IconContract.IconContractView> mainModelProvider;

    public final Provider2<RxErrorHandler> errorHandlerProvider;

    public final Provider2<Application> applicationProvider;

    public final Provider2<ImageLoaderManager> imageLoaderManagerProvider;

    public final Provider2<AppManager> appManagerProvider;

    /**
     * Providers 5 to 10 feed IconPresenterInjector, separate from the four above that feed
     * BasePresenterInjector. The two sets may be bound to different instances.
     */
    public final Provider2<RxErrorHandler> rxErrorHandlerProvider5;

    public final Provider2<Application> applicationProvider6;

    public final Provider2<ImageLoaderManager> imageLoaderManagerProvider7;

    public final Provider2<AppManager> appManagerProvider8;

    public final Provider2<DataManager> mDataManagerProvider9;

    public final Provider2<UserManager> mUserManagerProvider10;

    /**
     * The argument order must match create. Two providers of the same type, such as the two
     * Application ones, can be swapped without a compile error, which silently changes which
     * injector gets which.
     */
    public IconPresenterFactory(Provider2<IconContract.loggedOutStatusView> mainViewProvider,
                                Provider2<IconContract.IconContractView> mainModelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider,
                                Provider2<ImageLoaderManager> imageLoaderManagerProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> rxErrorHandlerProvider5, Provider2<Application> applicationProvider6,
                                Provider2<ImageLoaderManager> imageLoaderManagerProvider7, Provider2<AppManager> appManagerProvider8, Provider2<DataManager> mDataManagerProvider9, Provider2<UserManager> mUserManagerProvider10) {
        this.mainViewProvider = mainViewProvider;
        this.mainModelProvider = mainModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.appManagerProvider = appManagerProvider;
        this.rxErrorHandlerProvider5 = rxErrorHandlerProvider5;
        this.applicationProvider6 = applicationProvider6;
        this.imageLoaderManagerProvider7 = imageLoaderManagerProvider7;
        this.appManagerProvider8 = appManagerProvider8;
        this.mDataManagerProvider9 = mDataManagerProvider9;
        this.mUserManagerProvider10 = mUserManagerProvider10;
    }

    public static IconPresenterFactory create(Provider2<IconContract.loggedOutStatusView> mainViewProvider,
                                                Provider2<IconContract.IconContractView> mainModelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider,
                                                Provider2<ImageLoaderManager> imageLoaderManagerProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> rxErrorHandlerProvider5, Provider2<Application> applicationProvider6,
                                                Provider2<ImageLoaderManager> imageLoaderManagerProvider7, Provider2<AppManager> appManagerProvider8, Provider2<DataManager> mDataManagerProvider9, Provider2<UserManager> mUserManagerProvider10) {
        return new IconPresenterFactory(
                mainViewProvider, mainModelProvider, errorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider, rxErrorHandlerProvider5, applicationProvider6, imageLoaderManagerProvider7, appManagerProvider8, mDataManagerProvider9, mUserManagerProvider10);
    }

    /**
     * Only constructs the presenter. No field is injected here, so a direct caller must set the
     * rest itself.
     */
    public static IconPresenter newIconPresenter(IconContract.loggedOutStatusView mainView, IconContract.IconContractView mainModel) {
        return new IconPresenter(mainView, mainModel);
    }

    @Override
    public IconPresenter get() {
        // Construction has to come first because every injector writes into an existing instance.
        IconPresenter instance = newIconPresenter(mainViewProvider.get(), mainModelProvider.get());
        // Base injection runs before IconPresenterInjector. Where both write the same member, the
        // later value is the one kept.
        BasePresenterInjector.injectErrorHandler(
                instance, errorHandlerProvider.get());
        BasePresenterInjector.injectApplication(
                instance, applicationProvider.get());
        BasePresenterInjector.injectImageLoader(
                instance, imageLoaderManagerProvider.get());
        BasePresenterInjector.injectAppManager(
                instance, appManagerProvider.get());
        IconPresenterInjector.injectErrorHandler(
                instance, rxErrorHandlerProvider5.get());
        IconPresenterInjector.injectApplication(
                instance, applicationProvider6.get());
        IconPresenterInjector.injectImageLoader(
                instance, imageLoaderManagerProvider7.get());
        IconPresenterInjector.injectAppManager(
                instance, appManagerProvider8.get());
        // The data and user managers have no counterpart in the base injection above.
        IconPresenterInjector.injectDataManager(
                instance, mDataManagerProvider9.get());
        IconPresenterInjector.injectUserManager(
                instance, mUserManagerProvider10.get());
        return instance;
    }
}
