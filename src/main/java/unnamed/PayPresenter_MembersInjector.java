package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.PayPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills PayPresenter's fields after construction. The providers come in same-typed pairs. The
 * first four feed the base presenter fields through PresenterInjector. The m-prefixed four feed
 * the fields PayPresenter declares itself. Swapping arguments of the same type still compiles but
 * sends the wrong instance to the wrong field.
 */
public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  public final Provider2<RxErrorHandler> errorHandlerProvider;
  public final Provider2<Application> applicationProvider;
  public final Provider2<ImageLoaderManager> imageLoaderProvider;
  public final Provider2<AppManager> appManagerProvider;
  public final Provider2<RxErrorHandler> mErrorHandlerProvider;
  public final Provider2<Application> mApplicationProvider;
  public final Provider2<ImageLoaderManager> mImageLoaderProvider;
  public final Provider2<AppManager> mAppManagerProvider;

  public PayPresenter_MembersInjector(
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> mErrorHandlerProvider,
      Provider2<Application> mApplicationProvider,
      Provider2<ImageLoaderManager> mImageLoaderProvider,
      Provider2<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Only wraps the providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<PayPresenter> create(
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> mErrorHandlerProvider,
      Provider2<Application> mApplicationProvider,
      Provider2<ImageLoaderManager> mImageLoaderProvider,
      Provider2<AppManager> mAppManagerProvider) {
    return new PayPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // Base presenter fields are set first, then PayPresenter's own. Each provider's get() is
    // called once per injection, so every target field gets whatever that provider returns at that
    // moment.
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
   * The annotation names the exact target field. Each setter writes that field directly and is
   * static, so it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mErrorHandler")
  public static void injectMErrorHandler(PayPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mApplication")
  public static void injectMApplication(PayPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mImageLoader")
  public static void injectMImageLoader(PayPresenter instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.PayPresenter.mAppManager")
  public static void injectMAppManager(PayPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
