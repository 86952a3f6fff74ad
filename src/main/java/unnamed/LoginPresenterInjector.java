/*
 * Fills four fields of an existing LoginPresenter from four providers. injectMembers pulls one
 * value from each provider and passes it to a static setter, in the order error handler,
 * application, image loader and app manager. The static setters can also be called on their own.
 * They write errorHandler, application, appManager and dataManager.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.LoginPresenter;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    // injectImageLoader stores the ImageLoaderManager in the presenter's appManager field, and
    // injectAppManager stores the AppManager in dataManager, as the InjectedFieldSignature
    // annotations record.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static MembersInjector<LoginPresenter> create(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new LoginPresenterInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.LoginPresenter.errorHandler")
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.LoginPresenter.application")
  public static void injectApplication(LoginPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.LoginPresenter.appManager")
  public static void injectImageLoader(LoginPresenter instance,
      ImageLoaderManager mImageLoader) {
    instance.appManager = mImageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.LoginPresenter.dataManager")
  public static void injectAppManager(LoginPresenter instance, AppManager mAppManager) {
    instance.dataManager = mAppManager;
  }
}
