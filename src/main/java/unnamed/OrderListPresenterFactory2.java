/*
 * Dagger members injector that fills fields on an already constructed OrderListPresenter.
 * injectMembers first assigns four fields through a BaseLoginPresenter reference, then assigns
 * four fields again through the static inject methods from a second set of providers, and finally
 * sets the order list adapter. The static methods can also be called on their own; each writes one
 * field and calls no provider.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.OrderListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenterFactory2 implements MembersInjector<OrderListPresenter> {
    /**
     * The first four providers feed the fields reached through the BaseLoginPresenter reference.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Typed ImageLoaderManager, unlike imageLoaderProvider2, which yields a plain ImageLoader for
     * the injectImageLoader path.
     */
    public final Provider<ImageLoaderManager> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider2;

    public final Provider<Application> applicationProvider2;

    public final Provider<ImageLoader> imageLoaderProvider2;

    public final Provider<AppManager> appManagerProvider2;

    /**
     * Supplies the adapter set by injectAdapter, the last step of injectMembers.
     */
    public final Provider<OrderListAdapter> adapterProvider;

    public OrderListPresenterFactory2(Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2,
            Provider<ImageLoader> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2,
            Provider<OrderListAdapter> adapterProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider2 = errorHandlerProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.imageLoaderProvider2 = imageLoaderProvider2;
        this.appManagerProvider2 = appManagerProvider2;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void injectMembers(OrderListPresenter instance) {
        // Field access binds to the declared type, so these four assignments target the fields as
        // BaseLoginPresenter declares them, even if OrderListPresenter declares its own fields
        // with the same names.
        BaseLoginPresenter<?, ?> base = instance;
        base.errorHandler = errorHandlerProvider.get();
        base.application = applicationProvider.get();
        base.imageLoader = imageLoaderProvider.get();
        base.appManager = appManagerProvider.get();
        // These resolve against OrderListPresenter; they run after the base assignments, so any
        // field reached by both paths keeps the value from the second providers.
        injectErrorHandler(instance, errorHandlerProvider2.get());
        injectApplication(instance, applicationProvider2.get());
        injectImageLoader(instance, imageLoaderProvider2.get());
        injectAppManager(instance, appManagerProvider2.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Returns the injector typed as the MembersInjector interface; no provider is called until
     * injectMembers runs.
     */
    public static MembersInjector<OrderListPresenter> create(
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2,
            Provider<ImageLoader> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2,
            Provider<OrderListAdapter> adapterProvider) {
        return new OrderListPresenterFactory2(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, adapterProvider);
    }

    /**
     * Sets only the app manager field.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.OrderListPresenter.mAppManager")
    public static void injectAppManager(OrderListPresenter instance,
            AppManager appManager) {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.OrderListPresenter.mApplication")
    public static void injectApplication(OrderListPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.OrderListPresenter.mErrorHandler")
    public static void injectErrorHandler(OrderListPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    /**
     * Takes a plain ImageLoader, so this path can store a different object than the
     * ImageLoaderManager written through the base reference.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.OrderListPresenter.mImageLoader")
    public static void injectImageLoader(OrderListPresenter instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Writes orderAdapter; unlike the other four fields, it has no counterpart in the base-class
     * pass.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.OrderListPresenter.orderListAdapter")
    public static void injectAdapter(OrderListPresenter instance,
            OrderListAdapter adapter) {
        instance.orderAdapter = adapter;
    }
}
