/*
 * Dagger members injector for PayPresenter: injectMembers takes one value from each of eight
 * providers and writes them into the presenter. The first four values go through the shared
 * PresenterInjector helpers. The last four go through this class's static methods, which write the
 * presenter's errorHandler, application, appManager and cacheHelper fields. Each provider is asked
 * once per call, in constructor order.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PayPresenter;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoaderManager> imageLoaderProvider;
  public final Provider<AppManager> appManagerProvider;
  /**
   * The m-prefixed providers are separate from the unprefixed ones, so both sets must be supplied
   * even though they carry the same types.
   */
  public final Provider<RxErrorHandler> mErrorHandlerProvider;
  public final Provider<Application> mApplicationProvider;
  public final Provider<ImageLoaderManager> mImageLoaderProvider;
  public final Provider<AppManager> mAppManagerProvider;

  public PayPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoaderManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoaderManager> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PayPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // The shared helpers run first and this class's setters after, so any field set by both keeps
    // the value written later.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation records the injected field's name. The body assigns the value to errorHandler.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mErrorHandler")
  public static void injectMErrorHandler(PayPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mApplication")
  public static void injectMApplication(PayPresenter instance, Application mApplication) {
    // Assigns the Application to the presenter's application field.
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mImageLoader")
  public static void injectMImageLoader(PayPresenter instance, ImageLoaderManager mImageLoader) {
    // The ImageLoaderManager value goes into the presenter's appManager field, so that field's
    // type must accept it.
    instance.appManager = mImageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mAppManager")
  public static void injectMAppManager(PayPresenter instance, AppManager mAppManager) {
    // The AppManager value goes into the presenter's cacheHelper field, so that field's type must
    // accept it.
    instance.cacheHelper = mAppManager;
  }
}
