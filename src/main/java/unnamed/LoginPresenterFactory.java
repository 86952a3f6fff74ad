/*
 * Builds LoginPresenter objects for Dagger. get passes a LoginContract.Model and a
 * LoginContract.View into the constructor through newInstance. It then sets, in this order, an
 * RxErrorHandler, an Application, an ImageLoaderManager and an AppManager through
 * LoginPresenterInjector. Each get call reads all six providers once and returns a new presenter,
 * while create and the constructor only store them.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.LoginPresenter;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider<LoginContract.Model> view;

  public final Provider<LoginContract.View> model;

  public final Provider<RxErrorHandler> errorHandler;

  public final Provider<Application> application;

  /**
   * Holds the ImageLoaderManager provider, and get hands its value to injectImageLoader.
   */
  public final Provider<ImageLoaderManager> appManager;

  /**
   * Holds the AppManager provider, and get hands its value to injectAppManager.
   */
  public final Provider<AppManager> imageLoader;

  public LoginPresenterFactory(
      Provider<LoginContract.Model> view,
      Provider<LoginContract.View> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoaderManager> appManager,
      Provider<AppManager> imageLoader) {
    this.view = view;
    this.model = model;
    this.errorHandler = errorHandler;
    this.application = application;
    this.appManager = appManager;
    this.imageLoader = imageLoader;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance(view.get(), model.get());
    LoginPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    LoginPresenterInjector.injectApplication(instance, application.get());
    LoginPresenterInjector.injectImageLoader(instance, appManager.get());
    LoginPresenterInjector.injectAppManager(instance, imageLoader.get());
    return instance;
  }

  public static LoginPresenterFactory create(
      Provider<LoginContract.Model> view,
      Provider<LoginContract.View> model,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoaderManager> appManager,
      Provider<AppManager> imageLoader) {
    return new LoginPresenterFactory(view, model, errorHandler, application, appManager, imageLoader);
  }

  /**
   * Only calls the constructor, so the result lacks the four members that get injects afterwards.
   */
  public static LoginPresenter newInstance(LoginContract.Model view, LoginContract.View model) {
    return new LoginPresenter(view, model);
  }
}
