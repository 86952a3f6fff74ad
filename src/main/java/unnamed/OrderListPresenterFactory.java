package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.OrderListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds eleven providers and resolves none of them until get() runs. Every get() constructs a new
 * OrderListPresenter.
 */
public final class OrderListPresenterFactory implements w70<OrderListPresenter> {
  public final qd1<OrderListContract.Model> modelProvider;

  public final qd1<OrderListContract.View> viewProvider;

  public final qd1<RxErrorHandler> errorHandlerProvider;

  public final qd1<Application> applicationProvider;

  public final qd1<el0> appManagerProvider;

  public final qd1<h7> imageLoaderProvider;

  public final qd1<RxErrorHandler> errorHandlerProvider2;

  public final qd1<Application> applicationProvider2;

  public final qd1<el0> appManagerProvider2;

  public final qd1<h7> imageLoaderProvider2;

  public final qd1<OrderListAdapter> adapterProvider;

  public OrderListPresenterFactory(qd1<OrderListContract.Model> modelProvider,
      qd1<OrderListContract.View> viewProvider,
      qd1<RxErrorHandler> errorHandlerProvider,
      qd1<Application> applicationProvider,
      qd1<el0> appManagerProvider,
      qd1<h7> imageLoaderProvider,
      qd1<RxErrorHandler> errorHandlerProvider2,
      qd1<Application> applicationProvider2,
      qd1<el0> appManagerProvider2,
      qd1<h7> imageLoaderProvider2,
      qd1<OrderListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.errorHandlerProvider2 = errorHandlerProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appManagerProvider2 = appManagerProvider2;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.adapterProvider = adapterProvider;
  }

  public static OrderListPresenterFactory create(
      qd1<OrderListContract.Model> modelProvider,
      qd1<OrderListContract.View> viewProvider,
      qd1<RxErrorHandler> errorHandlerProvider,
      qd1<Application> applicationProvider,
      qd1<el0> appManagerProvider,
      qd1<h7> imageLoaderProvider,
      qd1<RxErrorHandler> errorHandlerProvider2,
      qd1<Application> applicationProvider2,
      qd1<el0> appManagerProvider2,
      qd1<h7> imageLoaderProvider2,
      qd1<OrderListAdapter> adapterProvider) {
    return new OrderListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, errorHandlerProvider2, applicationProvider2, appManagerProvider2, imageLoaderProvider2, adapterProvider);
  }

  /**
   * Only the model and view go through the constructor. Everything else is set afterwards by the
   * injector calls.
   */
  public static OrderListPresenter newOrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
    return new OrderListPresenter(model, rootView);
  }

  @Override
  public OrderListPresenter get() {
    // The presenter must exist first, because the injectors below write into that instance.
    OrderListPresenter instance = newOrderListPresenter(modelProvider.get(), viewProvider.get());
    // The base group is injected first, then the second group, then the adapter. Each provider is
    // read exactly once per get().
    BasePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BasePresenterInjector.injectApplication(instance, applicationProvider.get());
    BasePresenterInjector.injectImageLoader(instance, appManagerProvider.get());
    BasePresenterInjector.injectAppManager(instance, imageLoaderProvider.get());
    OrderListPresenterFactory2.injectErrorHandler(instance, errorHandlerProvider2.get());
    OrderListPresenterFactory2.injectApplication(instance, applicationProvider2.get());
    OrderListPresenterFactory2.injectImageLoader(instance, appManagerProvider2.get());
    OrderListPresenterFactory2.injectAppManager(instance, imageLoaderProvider2.get());
    // The adapter has no counterpart in the first group. It is injected last, once the presenter
    // is constructed.
    OrderListPresenterFactory2.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
