/*
 * Builds MyBlogPresenter instances for injection. get creates the presenter from a model and a
 * view, then sets an error handler, application, image loader and app manager twice: first through
 * PresenterInjector and then through MyBlogPresenterMembersInjector. Each of the ten providers is
 * asked for a value once per get call, so whether instances are shared is decided by the
 * providers, not here.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBlogPresenterFactory implements Factory<MyBlogPresenter> {
  /**
   * Only the model and view providers feed the constructor; the other eight feed member injection
   * after construction.
   */
  public final Provider<BlogContract.Model> modelProvider;

  public final Provider<BlogContract.View2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Its value goes to PresenterInjector.injectImageLoader, while secondImageLoaderProvider
   * supplies an ImageLoader for injectImageLoaderManager.
   */
  public final Provider<ImageLoaderManager> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * The four "second" providers match the earlier four by role and are consumed in the same order,
   * after all of the first four.
   */
  public final Provider<RxErrorHandler> secondRxErrorHandlerProvider;

  public final Provider<Application> secondApplicationProvider;

  public final Provider<ImageLoader> secondImageLoaderProvider;

  public final Provider<AppManager> secondAppManagerProvider;

  public MyBlogPresenterFactory(Provider<BlogContract.Model> modelProvider,
      Provider<BlogContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> secondRxErrorHandlerProvider,
      Provider<Application> secondApplicationProvider,
      Provider<ImageLoader> secondImageLoaderProvider,
      Provider<AppManager> secondAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.secondRxErrorHandlerProvider = secondRxErrorHandlerProvider;
    this.secondApplicationProvider = secondApplicationProvider;
    this.secondImageLoaderProvider = secondImageLoaderProvider;
    this.secondAppManagerProvider = secondAppManagerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static MyBlogPresenterFactory create(
      Provider<BlogContract.Model> modelProvider,
      Provider<BlogContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> secondRxErrorHandlerProvider,
      Provider<Application> secondApplicationProvider,
      Provider<ImageLoader> secondImageLoaderProvider,
      Provider<AppManager> secondAppManagerProvider) {
    return new MyBlogPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, secondRxErrorHandlerProvider, secondApplicationProvider, secondImageLoaderProvider, secondAppManagerProvider);
  }

  /**
   * Returns a presenter with only its constructor arguments set; member injection happens in get,
   * not here.
   */
  public static MyBlogPresenter provideMyBlogPresenter(BlogContract.Model model,
      BlogContract.View2 view) {
    return new MyBlogPresenter(model, view);
  }

  @Override
  public MyBlogPresenter get() {
    MyBlogPresenter instance = provideMyBlogPresenter(modelProvider.get(), viewProvider.get());
    PresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Runs after all PresenterInjector calls, so if both injectors write the same field, the value
    // left is the one from the second provider.
    MyBlogPresenterMembersInjector.injectErrorHandler(instance, secondRxErrorHandlerProvider.get());
    MyBlogPresenterMembersInjector.injectApplication(instance, secondApplicationProvider.get());
    MyBlogPresenterMembersInjector.injectImageLoaderManager(instance, secondImageLoaderProvider.get());
    MyBlogPresenterMembersInjector.injectAppManager(instance, secondAppManagerProvider.get());
    // The presenter is returned only after all eight injections, so no caller sees it partly
    // filled.
    return instance;
  }
}
