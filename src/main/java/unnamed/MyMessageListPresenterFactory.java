/*
 * Fills a MyMessageListPresenter's fields from nine providers. injectMembers calls get() once on
 * each provider, in declaration order. The first four providers go through PresenterInjector to
 * the inherited fields. The next four feed the presenter's own fields through the static inject
 * methods. The last provider supplies the message adapter. create and the constructor take the
 * providers in the same positional order; pairs of the same type repeat, so swapping them still
 * compiles.
 */
package unnamed;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyMessageListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessageListPresenterFactory implements MembersInjector<MyMessageListPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Typed ImageLoaderManager for PresenterInjector.injectImageLoader, while imageLoaderProvider2
   * supplies a plain ImageLoader for the presenter's own field.
   */
  public final Provider<ImageLoaderManager> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoader> imageLoaderProvider2;

  public final Provider<AppManager> appManagerProvider2;

  /**
   * Supplies the adapter written to messageAdapter, the last step of injectMembers.
   */
  public final Provider<MyMessageAdapter> adapterProvider;

  public MyMessageListPresenterFactory(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<MyMessageAdapter> adapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider2 = errorHandlerProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.appManagerProvider2 = appManagerProvider2;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Arguments map to the constructor one-for-one in the same order.
   */
  public static MembersInjector<MyMessageListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<MyMessageAdapter> adapterProvider) {
    return new MyMessageListPresenterFactory(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, adapterProvider);
  }

  /**
   * PresenterInjector fills the inherited fields first. The same-named fields declared on
   * MyMessageListPresenter are set afterwards from the second set of providers.
   */
  @Override
  public void injectMembers(MyMessageListPresenter instance) {
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    injectMErrorHandler(instance, errorHandlerProvider2.get());
    injectMApplication(instance, applicationProvider2.get());
    injectMImageLoader(instance, imageLoaderProvider2.get());
    injectMAppManager(instance, appManagerProvider2.get());
    injectMyMessageListAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation records which presenter field this method writes; the body writes errorHandler
   * directly.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyMessageListPresenter.errorHandler")
  public static void injectMErrorHandler(MyMessageListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  /**
   * Writes the presenter's own application field, after PresenterInjector has set the inherited
   * one.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyMessageListPresenter.application")
  public static void injectMApplication(MyMessageListPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * Receives a plain ImageLoader, unlike the ImageLoaderManager passed to PresenterInjector.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyMessageListPresenter.imageLoader")
  public static void injectMImageLoader(MyMessageListPresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyMessageListPresenter.appManager")
  public static void injectMAppManager(MyMessageListPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  /**
   * Static, so callers can set the adapter without a factory instance.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyMessageListPresenter.messageAdapter")
  public static void injectMyMessageListAdapter(MyMessageListPresenter instance,
      MyMessageAdapter myMessageListAdapter) {
    instance.messageAdapter = myMessageListAdapter;
  }
}
