package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SettingPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills SettingPresenter's injected fields; it builds no presenter of its own.
 */
public final class SettingPresenterFactory implements MembersInjector<SettingPresenter> {
  private final Provider2<RxErrorHandler> errorHandlerProvider;

  private final Provider2<Application> applicationProvider;

  private final Provider2<ImageLoaderManager> imageLoaderProvider;

  private final Provider2<AppManager> appManagerProvider;

  private final Provider2<RxErrorHandler> presenterErrorHandlerProvider;

  private final Provider2<Application> presenterApplicationProvider;

  private final Provider2<ImageLoaderManager> presenterImageLoaderProvider;

  private final Provider2<AppManager> presenterAppManagerProvider;

  public SettingPresenterFactory(
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> presenterErrorHandlerProvider,
      Provider2<Application> presenterApplicationProvider,
      Provider2<ImageLoaderManager> presenterImageLoaderProvider,
      Provider2<AppManager> presenterAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.presenterApplicationProvider = presenterApplicationProvider;
    this.presenterImageLoaderProvider = presenterImageLoaderProvider;
    this.presenterAppManagerProvider = presenterAppManagerProvider;
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // The base presenter's fields are set first with the first four providers.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Then the same four fields are set again from the second set of providers; where both write
    // the same field, these later values are the ones kept.
    injectErrorHandler(instance, presenterErrorHandlerProvider.get());
    injectApplication(instance, presenterApplicationProvider.get());
    injectImageLoader(instance, presenterImageLoaderProvider.get());
    injectAppManager(instance, presenterAppManagerProvider.get());
  }

  public static MembersInjector<SettingPresenter> create(
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> presenterErrorHandlerProvider,
      Provider2<Application> presenterApplicationProvider,
      Provider2<ImageLoaderManager> presenterImageLoaderProvider,
      Provider2<AppManager> presenterAppManagerProvider) {
    return new SettingPresenterFactory(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, presenterErrorHandlerProvider, presenterApplicationProvider, presenterImageLoaderProvider, presenterAppManagerProvider);
  }

  /**
   * Each inject method writes a field directly, so the field must stay non-private and keep the
   * name given in its annotation.
   */
  @InjectedField("com.edu.dzxc.mvp.presenter.SettingPresenter.mAppManager")
  public static void injectAppManager(SettingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedField("com.edu.dzxc.mvp.presenter.SettingPresenter.mApplication")
  public static void injectApplication(SettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedField("com.edu.dzxc.mvp.presenter.SettingPresenter.mErrorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedField("com.edu.dzxc.mvp.presenter.SettingPresenter.mImageLoader")
  public static void injectImageLoader(SettingPresenter instance,
      ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
