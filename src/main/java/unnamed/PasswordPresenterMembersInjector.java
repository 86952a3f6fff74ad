package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PasswordPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills PasswordPresenter's four injected fields after construction. The fields are assigned
 * directly, so they must stay accessible from this class.
 */
public final class PasswordPresenterMembersInjector implements MembersInjector<PasswordPresenter> {
    public final Provider2<RxErrorHandler> errorHandler;
    public final Provider2<Application> application;
    public final Provider2<ImageLoaderManager> imageLoader;
    public final Provider2<AppManager> appManager;

    public PasswordPresenterMembersInjector(Provider2<RxErrorHandler> provider2, Provider2<Application> provider22, Provider2<ImageLoaderManager> provider23, Provider2<AppManager> provider24) {
        this.errorHandler = provider2;
        this.application = provider22;
        this.imageLoader = provider23;
        this.appManager = provider24;
    }

    public static MembersInjector<PasswordPresenter> create(Provider2<RxErrorHandler> provider2, Provider2<Application> provider22, Provider2<ImageLoaderManager> provider23, Provider2<AppManager> provider24) {
        return new PasswordPresenterMembersInjector(provider2, provider22, provider23, provider24);
    }

    @InjectedField("com.edu.dzxc.mvp.presenter.PasswordPresenter.mAppManager")
    public static void injectAppManager(PasswordPresenter passwordPresenter, AppManager appManager) {
        passwordPresenter.appManager = appManager;
    }

    @InjectedField("com.edu.dzxc.mvp.presenter.PasswordPresenter.mApplication")
    public static void injectApplication(PasswordPresenter passwordPresenter, Application application) {
        passwordPresenter.application = application;
    }

    @InjectedField("com.edu.dzxc.mvp.presenter.PasswordPresenter.mErrorHandler")
    public static void injectErrorHandler(PasswordPresenter passwordPresenter, RxErrorHandler rxErrorHandler) {
        passwordPresenter.errorHandler = rxErrorHandler;
    }

    @InjectedField("com.edu.dzxc.mvp.presenter.PasswordPresenter.mImageLoader")
    public static void injectImageLoader(PasswordPresenter passwordPresenter, ImageLoaderManager imageLoaderManager) {
        passwordPresenter.imageLoader = imageLoaderManager;
    }

    @Override
    public void injectMembers(PasswordPresenter passwordPresenter) {
        // Each provider's get() is called once per injection, in this order: error handler,
        // application, image loader, app manager. If a provider creates new instances, each
        // presenter gets its own.
        injectErrorHandler(passwordPresenter, this.errorHandler.get());
        injectApplication(passwordPresenter, this.application.get());
        injectImageLoader(passwordPresenter, this.imageLoader.get());
        injectAppManager(passwordPresenter, this.appManager.get());
    }
}
