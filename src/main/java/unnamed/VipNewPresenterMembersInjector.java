package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.VipNewPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each dependency has two providers: the first set fills the base presenter's fields, the second
 * fills this class's own fields.
 */
public final class VipNewPresenterMembersInjector implements MembersInjector<VipNewPresenter> {
  public final Provider2<RxErrorHandler> errorHandlerProvider, secondErrorHandlerProvider;

  public final Provider2<Application> applicationProvider, secondApplicationProvider;

  public final Provider2<ImageLoaderManager> imageLoaderProvider, secondImageLoaderProvider;

  public final Provider2<AppManager> appManagerProvider, secondAppManagerProvider;

  /**
   * The parameter order matters: the first four feed PresenterInjector and the last four feed this
   * class. create() must keep the same order.
   */
  public VipNewPresenterMembersInjector(Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> secondErrorHandlerProvider,
      Provider2<Application> secondApplicationProvider,
      Provider2<ImageLoaderManager> secondImageLoaderProvider,
      Provider2<AppManager> secondAppManagerProvider) {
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
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> secondErrorHandlerProvider,
      Provider2<Application> secondApplicationProvider,
      Provider2<ImageLoaderManager> secondImageLoaderProvider,
      Provider2<AppManager> secondAppManagerProvider) {
    return new VipNewPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, secondErrorHandlerProvider, secondApplicationProvider, secondImageLoaderProvider, secondAppManagerProvider);
  }

  /**
   * The static setters let a single field be injected without the full injector.
   */
  @InjectedField("com.edu.dzxc.mvp.presenter.VipNewPresenter.mErrorHandler")
  public static void injectErrorHandler(VipNewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedField("com.edu.dzxc.mvp.presenter.VipNewPresenter.mApplication")
  public static void injectApplication(VipNewPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedField("com.edu.dzxc.mvp.presenter.VipNewPresenter.mImageLoader")
  public static void injectImageLoader(VipNewPresenter instance, ImageLoaderManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedField("com.edu.dzxc.mvp.presenter.VipNewPresenter.mAppManager")
  public static void injectAppManager(VipNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(VipNewPresenter instance) {
    // Base-class fields are injected first, then the same four types again through this class's
    // own setters, using the second providers.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, secondErrorHandlerProvider.get());
    injectApplication(instance, secondApplicationProvider.get());
    injectImageLoader(instance, secondImageLoaderProvider.get());
    injectAppManager(instance, secondAppManagerProvider.get());
  }
}
