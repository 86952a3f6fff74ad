/*
 * Dagger factory that builds an OrderListPresenter from a model and a view, then fills its
 * injected members. get() first writes the error handler, application, image loader and app
 * manager straight onto the BaseLoginPresenter fields. It then passes a second set of the same
 * kinds of values, plus the adapter, to the OrderListPresenterFactory2 inject methods. Every call
 * to get() makes a new presenter and calls get() once on each of the eleven providers.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.OrderListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  public final Provider<? extends OrderListContract.Model> modelProvider;

  public final Provider<OrderListContract.View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies an ImageLoaderManager; get() stores its value in base.imageLoader.
   */
  public final Provider<ImageLoaderManager> appManagerProvider;

  /**
   * Supplies an AppManager; get() stores its value in base.appManager.
   */
  public final Provider<AppManager> imageLoaderProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  /**
   * Supplies the ImageLoader handed to injectImageLoader, while imageLoaderProvider2 supplies the
   * AppManager for injectAppManager.
   */
  public final Provider<ImageLoader> appManagerProvider2;

  public final Provider<AppManager> imageLoaderProvider2;

  public final Provider<OrderListAdapter> adapterProvider;

  public OrderListPresenterFactory(Provider<? extends OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> appManagerProvider2,
      Provider<AppManager> imageLoaderProvider2,
      Provider<OrderListAdapter> adapterProvider) {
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
      Provider<? extends OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> appManagerProvider,
      Provider<AppManager> imageLoaderProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> appManagerProvider2,
      Provider<AppManager> imageLoaderProvider2,
      Provider<OrderListAdapter> adapterProvider) {
    return new OrderListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, errorHandlerProvider2, applicationProvider2, appManagerProvider2, imageLoaderProvider2, adapterProvider);
  }

  /**
   * Calls only the constructor; members stay unset until get() or another caller injects them.
   */
  public static OrderListPresenter newOrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
    return new OrderListPresenter(model, rootView);
  }

  @Override
  public OrderListPresenter get() {
    // Model and view are fetched first because the constructor needs them.
    OrderListPresenter instance = newOrderListPresenter(modelProvider.get(), viewProvider.get());
    // Viewed through its BaseLoginPresenter type so the base fields can be assigned directly.
    BaseLoginPresenter<?, ?> base = instance;
    base.errorHandler = errorHandlerProvider.get();
    base.application = applicationProvider.get();
    base.imageLoader = appManagerProvider.get();
    base.appManager = imageLoaderProvider.get();
    // The second group runs after the base fields are written, so any field that an inject method
    // also writes ends up with the provider2 value.
    OrderListPresenterFactory2.injectErrorHandler(instance, errorHandlerProvider2.get());
    OrderListPresenterFactory2.injectApplication(instance, applicationProvider2.get());
    OrderListPresenterFactory2.injectImageLoader(instance, appManagerProvider2.get());
    OrderListPresenterFactory2.injectAppManager(instance, imageLoaderProvider2.get());
    // The adapter is injected last and only through OrderListPresenterFactory2.
    OrderListPresenterFactory2.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
