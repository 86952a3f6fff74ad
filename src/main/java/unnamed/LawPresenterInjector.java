/*
 * Factory that builds a LawPresenter and fills its fields from eleven providers. get constructs
 * the presenter from the view and model providers and runs the PresenterInjector setters with the
 * first group of providers. It then assigns errorHandler, application, imageLoader and appManager
 * directly from the base group, and finally lawCache. Each get call yields a new presenter and
 * asks every provider once, while create and the constructor only store the providers.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.LawPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LawPresenterInjector implements Factory<LawPresenter> {
  private final Provider<LawContract.View> viewProvider;

  private final Provider<LawContract.Model> modelProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxErrorHandler> baseErrorHandlerProvider;

  private final Provider<Application> baseApplicationProvider;

  private final Provider<ImageLoader> baseImageLoaderProvider;

  private final Provider<AppManager> baseAppManagerProvider;

  private final Provider<LawCache> loadingProvider;

  /**
   * Parameters are positional and several share a type, for example errorHandlerProvider and
   * baseErrorHandlerProvider, so swapped arguments still compile but fill the wrong slot.
   */
  public LawPresenterInjector(Provider<LawContract.View> viewProvider,
      Provider<LawContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> baseErrorHandlerProvider,
      Provider<Application> baseApplicationProvider,
      Provider<ImageLoader> baseImageLoaderProvider,
      Provider<AppManager> baseAppManagerProvider, Provider<LawCache> loadingProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.baseErrorHandlerProvider = baseErrorHandlerProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.baseImageLoaderProvider = baseImageLoaderProvider;
    this.baseAppManagerProvider = baseAppManagerProvider;
    this.loadingProvider = loadingProvider;
  }

  @Override
  public LawPresenter get() {
    // newLawPresenter takes the view first, while the LawPresenter constructor receives the model
    // first, so the argument order here follows newLawPresenter's parameters.
    LawPresenter instance = newLawPresenter(viewProvider.get(), modelProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // These direct assignments run after the PresenterInjector calls, so on any field both steps
    // set, the base provider's value is the one kept.
    instance.errorHandler = baseErrorHandlerProvider.get();
    instance.application = baseApplicationProvider.get();
    instance.imageLoader = baseImageLoaderProvider.get();
    instance.appManager = baseAppManagerProvider.get();
    // lawCache comes from loadingProvider and is set last, after all other injections.
    instance.lawCache = loadingProvider.get();
    return instance;
  }

  public static LawPresenterInjector create(Provider<LawContract.View> viewProvider,
      Provider<LawContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> baseErrorHandlerProvider,
      Provider<Application> baseApplicationProvider,
      Provider<ImageLoader> baseImageLoaderProvider,
      Provider<AppManager> baseAppManagerProvider, Provider<LawCache> loadingProvider) {
    return new LawPresenterInjector(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, baseErrorHandlerProvider, baseApplicationProvider, baseImageLoaderProvider, baseAppManagerProvider, loadingProvider);
  }

  /**
   * Static so callers can build a bare presenter without the field injections that get performs.
   */
  public static LawPresenter newLawPresenter(LawContract.View view, LawContract.Model model) {
    return new LawPresenter(model, view);
  }
}
