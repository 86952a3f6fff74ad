package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.LoginPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new LoginPresenter and reads every provider exactly once.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider2<LoginContract.Model> view;

  public final Provider2<LoginContract.View2> model;

  public final Provider2<RxErrorHandler> errorHandler;

  public final Provider2<Application> application;

  public final Provider2<ImageLoaderManager> appManager;

  /**
   * The field named imageLoader holds the AppManager provider, and appManager holds the
   * ImageLoaderManager provider. The injections in get() pair them by type, not by field name.
   */
  public final Provider2<AppManager> imageLoader;

  public LoginPresenterFactory(
      Provider2<LoginContract.Model> view,
      Provider2<LoginContract.View2> model,
      Provider2<RxErrorHandler> errorHandler,
      Provider2<Application> application,
      Provider2<ImageLoaderManager> appManager,
      Provider2<AppManager> imageLoader) {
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
    // All four injections run after the constructor returns, so the constructor cannot rely on
    // these members.
    LoginPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    LoginPresenterInjector.injectApplication(instance, application.get());
    LoginPresenterInjector.injectImageLoaderManager(instance, appManager.get());
    LoginPresenterInjector.injectAppManager(instance, imageLoader.get());
    return instance;
  }

  public static LoginPresenterFactory create(
      Provider2<LoginContract.Model> view,
      Provider2<LoginContract.View2> model,
      Provider2<RxErrorHandler> errorHandler,
      Provider2<Application> application,
      Provider2<ImageLoaderManager> appManager,
      Provider2<AppManager> imageLoader) {
    return new LoginPresenterFactory(view, model, errorHandler, application, appManager, imageLoader);
  }

  /**
   * Only the two contract arguments are set. The other four dependencies stay unset unless
   * injected afterwards.
   */
  public static LoginPresenter newInstance(LoginContract.Model view, LoginContract.View2 model) {
    return new LoginPresenter(view, model);
  }
}
