/*
 * Static setters that write the four injected dependencies into PlayPresenter. Each assigns its
 * argument to the field named in its InjectedFieldSignature, with no null check.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PlayPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets PlayPresenter's four injected fields.
 */
public final class PlayPresenterMembersInjector {
    /**
     * The class cannot be instantiated.
     */
    private PlayPresenterMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PlayPresenter.errorHandler")
    public static void injectErrorHandler(PlayPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PlayPresenter.application")
    public static void injectApplication(PlayPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The ImageLoaderManager goes into the appManager field, as the signature names it.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PlayPresenter.appManager")
    public static void injectImageLoaderManager(PlayPresenter instance, ImageLoaderManager imageLoaderManager) {
        instance.appManager = imageLoaderManager;
    }

    /**
     * The AppManager goes into the cacheHelper field; the field in the signature, not the
     * parameter or method name, decides the target.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PlayPresenter.cacheHelper")
    public static void injectAppManager(PlayPresenter instance, AppManager appManager) {
        instance.cacheHelper = appManager;
    }
}
