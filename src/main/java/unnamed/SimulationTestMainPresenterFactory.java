/*
 * Dagger MembersInjector that fills a SimulationTestMainPresenter from eight providers held in two
 * groups of four. injectMembers calls get() on every provider each time it runs, so whether the
 * presenter shares instances with other objects depends on how each provider is scoped. The four
 * static inject methods assign presenter fields directly and can also be called on their own.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SimulationTestMainPresenterFactory implements MembersInjector<SimulationTestMainPresenter> {
  /**
   * These first four providers feed the PresenterInjector calls in injectMembers.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoaderManager> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;
  /**
   * These four feed this class's own static inject methods, which run after the PresenterInjector
   * calls.
   */
  public final Provider<RxErrorHandler> memberErrorHandlerProvider;
  public final Provider<Application> memberApplicationProvider;
  public final Provider<ImageLoader> memberImageLoaderProvider;
  public final Provider<AppManager> memberAppManagerProvider;

  public SimulationTestMainPresenterFactory(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> memberErrorHandlerProvider,
      Provider<Application> memberApplicationProvider,
      Provider<ImageLoader> memberImageLoaderProvider,
      Provider<AppManager> memberAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.memberErrorHandlerProvider = memberErrorHandlerProvider;
    this.memberApplicationProvider = memberApplicationProvider;
    this.memberImageLoaderProvider = memberImageLoaderProvider;
    this.memberAppManagerProvider = memberAppManagerProvider;
  }

  /**
   * Same parameter order as the constructor; the providers are stored without null checks.
   */
  public static MembersInjector<SimulationTestMainPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> memberErrorHandlerProvider,
      Provider<Application> memberApplicationProvider,
      Provider<ImageLoader> memberImageLoaderProvider,
      Provider<AppManager> memberAppManagerProvider) {
    return new SimulationTestMainPresenterFactory(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        memberErrorHandlerProvider,
        memberApplicationProvider,
        memberImageLoaderProvider,
        memberAppManagerProvider);
  }

  @Override
  public void injectMembers(SimulationTestMainPresenter instance) {
    // Order matters: the PresenterInjector calls run first, and the four calls after them then set
    // errorHandler, application, imageLoaderRef and appManagerRef on the same instance, so those
    // fields end up holding the member providers' values.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, memberErrorHandlerProvider.get());
    injectApplication(instance, memberApplicationProvider.get());
    injectImageLoader(instance, memberImageLoaderProvider.get());
    injectAppManager(instance, memberAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mErrorHandler")
  public static void injectErrorHandler(
      SimulationTestMainPresenter instance, RxErrorHandler errorHandler) {
    // The presenter is in another package, so this direct assignment compiles only while
    // errorHandler, application, imageLoaderRef and appManagerRef are public.
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mApplication")
  public static void injectApplication(
      SimulationTestMainPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mImageLoader")
  public static void injectImageLoader(
      SimulationTestMainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoaderRef = imageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mAppManager")
  public static void injectAppManager(
      SimulationTestMainPresenter instance, AppManager appManager) {
    instance.appManagerRef = appManager;
  }
}
