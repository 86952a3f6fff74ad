package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PayPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PayPresenter from a view and a model, then sets its error handler, application, image
 * loader and app manager twice: first through PresenterInjector, then through
 * PayPresenter_MembersInjector.
 */
public final class PayPresenterFactory implements Factory<PayPresenter> {
  public final Provider2<RxErrorHandler> injectedRxErrorHandler;

  public final Provider2<Application> injectedApplication;

  public final Provider2<ImageLoaderManager> injectedImageLoader;

  public final Provider2<AppManager> injectedAppManager;

  public final Provider2<PayContract.View> view;

  public final Provider2<PayContract.Model> model;

  public final Provider2<RxErrorHandler> rxErrorHandler;

  public final Provider2<Application> application;

  public final Provider2<ImageLoaderManager> imageLoader;

  public final Provider2<AppManager> appManager;

  /**
   * The ten providers are positional, and four pairs share a type, so swapping two of them still
   * compiles but feeds the wrong provider.
   */
  public PayPresenterFactory(
      Provider2<PayContract.View> view,
      Provider2<PayContract.Model> model,
      Provider2<RxErrorHandler> rxErrorHandler,
      Provider2<Application> application,
      Provider2<ImageLoaderManager> imageLoader,
      Provider2<AppManager> appManager,
      Provider2<RxErrorHandler> injectedRxErrorHandler,
      Provider2<Application> injectedApplication,
      Provider2<ImageLoaderManager> injectedImageLoader,
      Provider2<AppManager> injectedAppManager) {
    this.view = view;
    this.model = model;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.injectedRxErrorHandler = injectedRxErrorHandler;
    this.injectedApplication = injectedApplication;
    this.injectedImageLoader = injectedImageLoader;
    this.injectedAppManager = injectedAppManager;
  }

  @Override
  public PayPresenter get() {
    // Every get() call asks each provider again, so whether instances are shared depends on the
    // providers, not on this factory.
    PayPresenter instance = newPayPresenter(view.get(), model.get());
    PresenterInjector.injectMErrorHandler(instance, rxErrorHandler.get());
    PresenterInjector.injectMApplication(instance, application.get());
    PresenterInjector.injectMImageLoader(instance, imageLoader.get());
    PresenterInjector.injectMAppManager(instance, appManager.get());
    // This runs after the PresenterInjector calls, so where both write the same field, the
    // injected* values are the ones left in place.
    PayPresenter_MembersInjector.injectMErrorHandler(instance, injectedRxErrorHandler.get());
    PayPresenter_MembersInjector.injectMApplication(instance, injectedApplication.get());
    PayPresenter_MembersInjector.injectMImageLoader(instance, injectedImageLoader.get());
    PayPresenter_MembersInjector.injectMAppManager(instance, injectedAppManager.get());
    return instance;
  }

  public static PayPresenterFactory create(
      Provider2<PayContract.View> view,
      Provider2<PayContract.Model> model,
      Provider2<RxErrorHandler> rxErrorHandler,
      Provider2<Application> application,
      Provider2<ImageLoaderManager> imageLoader,
      Provider2<AppManager> appManager,
      Provider2<RxErrorHandler> injectedRxErrorHandler,
      Provider2<Application> injectedApplication,
      Provider2<ImageLoaderManager> injectedImageLoader,
      Provider2<AppManager> injectedAppManager) {
    return new PayPresenterFactory(view, model, rxErrorHandler, application, imageLoader, appManager, injectedRxErrorHandler, injectedApplication, injectedImageLoader, injectedAppManager);
  }

  /**
   * A static constructor lets callers build the presenter without any providers.
   */
  public static PayPresenter newPayPresenter(PayContract.View view, PayContract.Model model) {
    return new PayPresenter(view, model);
  }
}
