/*
 * Injects SettingPresenter fields in two passes. The first four providers go through
 * PresenterInjector's static helpers, then the four presenter-prefixed providers go through the
 * helpers declared here, which assign SettingPresenter fields directly. The constructor and create
 * only store the eight providers. Nothing is fetched until injectMembers runs, and each run calls
 * every provider's get once.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SettingPresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies an ImageLoaderManager, unlike presenterImageLoaderProvider, which supplies an
   * ImageLoader; the two are injected by different helpers.
   */
  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> presenterErrorHandlerProvider;

  private final Provider<Application> presenterApplicationProvider;

  private final Provider<ImageLoader> presenterImageLoaderProvider;

  private final Provider<AppManager> presenterAppManagerProvider;

  public SettingPresenterFactory(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> presenterErrorHandlerProvider,
      Provider<Application> presenterApplicationProvider,
      Provider<ImageLoader> presenterImageLoaderProvider,
      Provider<AppManager> presenterAppManagerProvider) {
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
    // Order matters where both passes reach the same field: the second pass runs last, so its
    // values are the ones that remain.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    // The ImageLoaderManager goes to PresenterInjector's helper unchanged.
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // This second pass writes SettingPresenter's fields through the helpers below, using the
    // presenter-prefixed providers.
    injectErrorHandler(instance, presenterErrorHandlerProvider.get());
    injectApplication(instance, presenterApplicationProvider.get());
    injectImageLoader(instance, presenterImageLoaderProvider.get());
    injectAppManager(instance, presenterAppManagerProvider.get());
  }

  /**
   * Equivalent to the constructor but typed as the MembersInjector interface; the argument order
   * must match the two passes in injectMembers.
   */
  public static MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> presenterErrorHandlerProvider,
      Provider<Application> presenterApplicationProvider,
      Provider<ImageLoader> presenterImageLoaderProvider,
      Provider<AppManager> presenterAppManagerProvider) {
    return new SettingPresenterFactory(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, presenterErrorHandlerProvider, presenterApplicationProvider, presenterImageLoaderProvider, presenterAppManagerProvider);
  }

  /**
   * Stores the AppManager in cacheService, the field named in the InjectedFieldSignature, not in a
   * field called appManager.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SettingPresenter.cacheService")
  public static void injectAppManager(SettingPresenter instance, AppManager mAppManager) {
    instance.cacheService = mAppManager;
  }

  /**
   * Writes the application field with the value from presenterApplicationProvider during the
   * second pass.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SettingPresenter.application")
  public static void injectApplication(SettingPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Writes errorHandler; during injectMembers it receives presenterErrorHandlerProvider's value.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SettingPresenter.errorHandler")
  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Stores the ImageLoader in the field named appManager, as the signature records.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SettingPresenter.appManager")
  public static void injectImageLoader(SettingPresenter instance,
      ImageLoader mImageLoader) {
    instance.appManager = mImageLoader;
  }
}
