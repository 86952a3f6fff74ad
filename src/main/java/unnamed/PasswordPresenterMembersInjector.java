/*
 * Writes four provided dependencies into a PasswordPresenter's fields. Each static inject method
 * assigns one field, and injectMembers calls them in a fixed order with a value from the matching
 * provider. The field each method writes matches its InjectedFieldSignature, which can differ from
 * the method name.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PasswordPresenter;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PasswordPresenterMembersInjector implements MembersInjector<PasswordPresenter> {
    public final Provider<RxErrorHandler> errorHandler;
    public final Provider<Application> application;
    /**
     * Supplies the ImageLoaderManager that injectImageLoader writes into the appManager field.
     */
    public final Provider<ImageLoaderManager> imageLoader;
    /**
     * Supplies the value that injectAppManager writes into cacheHelper.
     */
    public final Provider<AppManager> appManager;

    public PasswordPresenterMembersInjector(Provider<RxErrorHandler> provider2, Provider<Application> provider22, Provider<ImageLoaderManager> provider23, Provider<AppManager> provider24) {
        this.errorHandler = provider2;
        this.application = provider22;
        this.imageLoader = provider23;
        this.appManager = provider24;
    }

    public static MembersInjector<PasswordPresenter> create(Provider<RxErrorHandler> provider2, Provider<Application> provider22, Provider<ImageLoaderManager> provider23, Provider<AppManager> provider24) {
        return new PasswordPresenterMembersInjector(provider2, provider22, provider23, provider24);
    }

    /**
     * Stores the AppManager in the presenter's cacheHelper field.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PasswordPresenter.cacheHelper")
    public static void injectAppManager(PasswordPresenter passwordPresenter, AppManager appManager) {
        passwordPresenter.cacheHelper = appManager;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PasswordPresenter.application")
    public static void injectApplication(PasswordPresenter passwordPresenter, Application application) {
        passwordPresenter.application = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PasswordPresenter.errorHandler")
    public static void injectErrorHandler(PasswordPresenter passwordPresenter, RxErrorHandler rxErrorHandler) {
        passwordPresenter.errorHandler = rxErrorHandler;
    }

    /**
     * Stores the ImageLoaderManager in the presenter's appManager field.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PasswordPresenter.appManager")
    public static void injectImageLoader(PasswordPresenter passwordPresenter, ImageLoaderManager imageLoaderManager) {
        passwordPresenter.appManager = imageLoaderManager;
    }

    @Override
    public void injectMembers(PasswordPresenter passwordPresenter) {
        // Order: error handler, application, image loader, then AppManager; a provider that throws
        // leaves the earlier fields set and the later ones untouched.
        injectErrorHandler(passwordPresenter, this.errorHandler.get());
        injectApplication(passwordPresenter, this.application.get());
        injectImageLoader(passwordPresenter, this.imageLoader.get());
        injectAppManager(passwordPresenter, this.appManager.get());
    }
}
