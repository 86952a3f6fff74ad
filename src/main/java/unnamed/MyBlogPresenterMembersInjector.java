/*
 * Static setters that write the error handler, Application, ImageLoader and AppManager into the
 * MyBlogPresenter fields named in each InjectedFieldSignature, one field per method. Each is a
 * plain assignment, so the order of calls does not matter and a repeated call overwrites the
 * field.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection of MyBlogPresenter's own members.
 */
public final class MyBlogPresenterMembersInjector {
    /**
     * The private constructor leaves the class to its static setters.
     */
    private MyBlogPresenterMembersInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyBlogPresenter.errorHandler")
    public static void injectErrorHandler(MyBlogPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyBlogPresenter.application")
    public static void injectApplication(MyBlogPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyBlogPresenter.imageLoader")
    public static void injectImageLoaderManager(MyBlogPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyBlogPresenter.appManager")
    public static void injectAppManager(MyBlogPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
