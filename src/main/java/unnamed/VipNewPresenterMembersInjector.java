/*
 * Dagger members injector for VipNewPresenter that holds two providers each for the error handler,
 * Application, image loader and app manager. injectMembers first passes the first set through
 * PresenterInjector's static helpers, then writes the second set with this class's own helpers.
 * Each provider is queried once per call.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipNewPresenterMembersInjector implements MembersInjector<VipNewPresenter> {
  /**
   * Each type has a pair of providers. The first of each pair feeds PresenterInjector and the
   * second feeds this class's helpers.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider, secondErrorHandlerProvider;

  public final Provider<Application> applicationProvider, secondApplicationProvider;

  public final Provider<ImageLoaderManager> imageLoaderProvider, secondImageLoaderProvider;

  public final Provider<AppManager> appManagerProvider, secondAppManagerProvider;

  /**
   * Arguments are the four first providers, then the four second ones, in the same type order.
   * Same-typed providers can be swapped without a compile error, so call sites must keep this
   * order.
   */
  public VipNewPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> secondErrorHandlerProvider,
      Provider<Application> secondApplicationProvider,
      Provider<ImageLoaderManager> secondImageLoaderProvider,
      Provider<AppManager> secondAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.secondErrorHandlerProvider = secondErrorHandlerProvider;
    this.secondApplicationProvider = secondApplicationProvider;
    this.secondImageLoaderProvider = secondImageLoaderProvider;
    this.secondAppManagerProvider = secondAppManagerProvider;
  }

  public static MembersInjector<VipNewPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> secondErrorHandlerProvider,
      Provider<Application> secondApplicationProvider,
      Provider<ImageLoaderManager> secondImageLoaderProvider,
      Provider<AppManager> secondAppManagerProvider) {
    // Forwards the arguments unchanged and in the same order to the constructor.
    return new VipNewPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, secondErrorHandlerProvider, secondApplicationProvider, secondImageLoaderProvider, secondAppManagerProvider);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.VipNewPresenter.mErrorHandler")
  public static void injectErrorHandler(VipNewPresenter instance, RxErrorHandler errorHandler) {
    // Writes the presenter field directly, so the field has to be reachable from this package.
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.VipNewPresenter.mApplication")
  public static void injectApplication(VipNewPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.VipNewPresenter.mImageLoader")
  public static void injectImageLoader(VipNewPresenter instance, ImageLoaderManager imageLoader) {
    instance.imageLoaderManager = imageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.VipNewPresenter.mAppManager")
  public static void injectAppManager(VipNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(VipNewPresenter instance) {
    // The PresenterInjector writes run first. If they target the same fields as the helpers below,
    // the second providers' values are the ones left.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // From here on, each of the four fields is written from the second provider of its pair.
    injectErrorHandler(instance, secondErrorHandlerProvider.get());
    injectApplication(instance, secondApplicationProvider.get());
    injectImageLoader(instance, secondImageLoaderProvider.get());
    injectAppManager(instance, secondAppManagerProvider.get());
  }
}
