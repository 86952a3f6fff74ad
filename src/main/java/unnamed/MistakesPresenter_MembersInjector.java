/*
 * Static setters that place each injected dependency into a MistakesPresenter field. Each method
 * writes its argument to the field named in its InjectedFieldSignature, with no checks, so a null
 * argument leaves that field null.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MistakesPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the MistakesPresenter's own injected fields (MistakesPresenter_Factory calls these after
 * the base presenter's).
 */
public final class MistakesPresenter_MembersInjector {
    /**
     * The private constructor leaves only the static methods to call.
     */
    private MistakesPresenter_MembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesPresenter.errorHandler")
    public static void injectErrorHandler(MistakesPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesPresenter.application")
    public static void injectApplication(MistakesPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * The ImageLoader argument goes into the field named repository, as the signature states; the
     * method name follows the argument type, not the field.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesPresenter.repository")
    public static void injectImageLoader(MistakesPresenter instance, ImageLoader imageLoader) {
        instance.repository = imageLoader;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesPresenter.settings")
    public static void injectAppManager(MistakesPresenter instance, AppManager appManager) {
        instance.settings = appManager;
    }
}
