package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the four injected fields of SimulationTestMainPresenter. The target fields live in another
 * package, so they must be public.
 */
public final class SimulationTestMainPresenterFactory implements MembersInjector<SimulationTestMainPresenter> {
  public final Provider2<RxErrorHandler> errorHandlerProvider;
  public final Provider2<Application> applicationProvider;
  public final Provider2<ImageLoaderManager> imageLoaderProvider;
  public final Provider2<AppManager> appManagerProvider;
  public final Provider2<RxErrorHandler> memberErrorHandlerProvider;
  public final Provider2<Application> memberApplicationProvider;
  public final Provider2<ImageLoaderManager> memberImageLoaderProvider;
  public final Provider2<AppManager> memberAppManagerProvider;

  public SimulationTestMainPresenterFactory(
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> memberErrorHandlerProvider,
      Provider2<Application> memberApplicationProvider,
      Provider2<ImageLoaderManager> memberImageLoaderProvider,
      Provider2<AppManager> memberAppManagerProvider) {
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
   * Static factory that does the same as the constructor. Providers are stored, not resolved,
   * until injectMembers runs.
   */
  public static MembersInjector<SimulationTestMainPresenter> create(
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> memberErrorHandlerProvider,
      Provider2<Application> memberApplicationProvider,
      Provider2<ImageLoaderManager> memberImageLoaderProvider,
      Provider2<AppManager> memberAppManagerProvider) {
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
    // Each field is written twice. PresenterInjector writes first using the first four providers,
    // then this class's setters overwrite with the member providers. The second write wins, so
    // keep this order.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Each get() call runs on every injection. Whether it returns a shared or a new instance
    // depends on the provider.
    injectErrorHandler(instance, memberErrorHandlerProvider.get());
    injectApplication(instance, memberApplicationProvider.get());
    injectImageLoader(instance, memberImageLoaderProvider.get());
    injectAppManager(instance, memberAppManagerProvider.get());
  }

  /**
   * The annotation names the field that the method assigns.
   */
  @FieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mErrorHandler")
  public static void injectErrorHandler(
      SimulationTestMainPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @FieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mApplication")
  public static void injectApplication(
      SimulationTestMainPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @FieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mImageLoader")
  public static void injectImageLoader(
      SimulationTestMainPresenter instance, ImageLoaderManager imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @FieldSignature("com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter.mAppManager")
  public static void injectAppManager(
      SimulationTestMainPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
