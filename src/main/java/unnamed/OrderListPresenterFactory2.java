package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.OrderListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects fields into an OrderListPresenter that already exists; it never creates one.
 */
public final class OrderListPresenterFactory2 implements ku0<OrderListPresenter> {
    public final qd1<RxErrorHandler> errorHandlerProvider;

    public final qd1<Application> applicationProvider;

    public final qd1<ImageLoaderManager> imageLoaderProvider;

    public final qd1<AppManager> appManagerProvider;

    public final qd1<RxErrorHandler> errorHandlerProvider2;

    public final qd1<Application> applicationProvider2;

    public final qd1<ImageLoaderManager> imageLoaderProvider2;

    public final qd1<AppManager> appManagerProvider2;

    public final qd1<OrderListAdapter> adapterProvider;

    /**
     * Same-typed providers come in two sets. Swapping them in the argument list still compiles but
     * injects the wrong values.
     */
    public OrderListPresenterFactory2(qd1<RxErrorHandler> errorHandlerProvider,
            qd1<Application> applicationProvider,
            qd1<ImageLoaderManager> imageLoaderProvider,
            qd1<AppManager> appManagerProvider,
            qd1<RxErrorHandler> errorHandlerProvider2,
            qd1<Application> applicationProvider2,
            qd1<ImageLoaderManager> imageLoaderProvider2,
            qd1<AppManager> appManagerProvider2,
            qd1<OrderListAdapter> adapterProvider) {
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
    public void a(OrderListPresenter instance) {
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        injectErrorHandler(instance, errorHandlerProvider2.get());
        injectApplication(instance, applicationProvider2.get());
        injectImageLoader(instance, imageLoaderProvider2.get());
        injectAppManager(instance, appManagerProvider2.get());
        // The adapter is set last, from its own provider.
        injectAdapter(instance, adapterProvider.get());
    }

    public static ku0<OrderListPresenter> create(
            qd1<RxErrorHandler> errorHandlerProvider,
            qd1<Application> applicationProvider,
            qd1<ImageLoaderManager> imageLoaderProvider,
            qd1<AppManager> appManagerProvider,
            qd1<RxErrorHandler> errorHandlerProvider2,
            qd1<Application> applicationProvider2,
            qd1<ImageLoaderManager> imageLoaderProvider2,
            qd1<AppManager> appManagerProvider2,
            qd1<OrderListAdapter> adapterProvider) {
        return new OrderListPresenterFactory2(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, adapterProvider);
    }

    /**
     * Plain field assignments that store a null argument as is. The annotation string names the
     * target field.
     */
    @ql0("com.edu.dzxc.mvp.presenter.OrderListPresenter.mAppManager")
    public static void injectAppManager(OrderListPresenter instance,
            AppManager appManager) {
        instance.mAppManager = appManager;
    }

    @ql0("com.edu.dzxc.mvp.presenter.OrderListPresenter.mApplication")
    public static void injectApplication(OrderListPresenter instance, Application application) {
        instance.mApplication = application;
    }

    @ql0("com.edu.dzxc.mvp.presenter.OrderListPresenter.mErrorHandler")
    public static void injectErrorHandler(OrderListPresenter instance,
            RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    @ql0("com.edu.dzxc.mvp.presenter.OrderListPresenter.mImageLoader")
    public static void injectImageLoader(OrderListPresenter instance,
            ImageLoaderManager imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    @ql0("com.edu.dzxc.mvp.presenter.OrderListPresenter.orderListAdapter")
    public static void injectAdapter(OrderListPresenter instance,
            OrderListAdapter adapter) {
        instance.orderListAdapter = adapter;
    }
}
