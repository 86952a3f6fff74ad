/*
 * Dagger factory that builds a PayPresenter from a view and a model, then fills its injected
 * members. Every get() makes a new presenter and pulls one value from each of the ten providers.
 * Members are set in two passes. The first pass goes through PresenterInjector and the second
 * through PayPresenter_MembersInjector. Each pass takes an error handler, an Application, an image
 * loader and an AppManager from its own group of providers.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PayPresenter;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  /**
   * The four injected* providers feed the second pass in get(); the plainly named ones below feed
   * the first pass.
   */
  public final Provider<RxErrorHandler> injectedRxErrorHandler;

  public final Provider<Application> injectedApplication;

  public final Provider<ImageLoaderManager> injectedImageLoader;

  public final Provider<AppManager> injectedAppManager;

  public final Provider<PayContract.View> view;

  public final Provider<PayContract.Model> model;

  public final Provider<RxErrorHandler> rxErrorHandler;

  public final Provider<Application> application;

  public final Provider<ImageLoaderManager> imageLoader;

  public final Provider<AppManager> appManager;

  /**
   * Parameter order differs from field order: the six construction and first-pass providers come
   * before the four injected* ones, and create mirrors this order.
   */
  public PayPresenterFactory(
      Provider<PayContract.View> view,
      Provider<PayContract.Model> model,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoaderManager> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxErrorHandler> injectedRxErrorHandler,
      Provider<Application> injectedApplication,
      Provider<ImageLoaderManager> injectedImageLoader,
      Provider<AppManager> injectedAppManager) {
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
    // The presenter must exist before any member injection, and both passes then run on this
    // single instance.
    PayPresenter instance = newPayPresenter(view.get(), model.get());
    PresenterInjector.injectErrorHandler(instance, rxErrorHandler.get());
    PresenterInjector.injectApplication(instance, application.get());
    PresenterInjector.injectImageLoader(instance, imageLoader.get());
    PresenterInjector.injectAppManager(instance, appManager.get());
    // This pass runs after the PresenterInjector calls, so if both passes write the same field,
    // the value from here is the one that stays.
    PayPresenter_MembersInjector.injectMErrorHandler(instance, injectedRxErrorHandler.get());
    PayPresenter_MembersInjector.injectMApplication(instance, injectedApplication.get());
    PayPresenter_MembersInjector.injectMImageLoader(instance, injectedImageLoader.get());
    PayPresenter_MembersInjector.injectMAppManager(instance, injectedAppManager.get());
    return instance;
  }

  public static PayPresenterFactory create(
      Provider<PayContract.View> view,
      Provider<PayContract.Model> model,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<ImageLoaderManager> imageLoader,
      Provider<AppManager> appManager,
      Provider<RxErrorHandler> injectedRxErrorHandler,
      Provider<Application> injectedApplication,
      Provider<ImageLoaderManager> injectedImageLoader,
      Provider<AppManager> injectedAppManager) {
    return new PayPresenterFactory(view, model, rxErrorHandler, application, imageLoader, appManager, injectedRxErrorHandler, injectedApplication, injectedImageLoader, injectedAppManager);
  }

  /**
   * Takes the view first and then the model, but calls the PayPresenter constructor with the model
   * first.
   */
  public static PayPresenter newPayPresenter(PayContract.View view, PayContract.Model model) {
    return new PayPresenter(model, view);
  }
}
