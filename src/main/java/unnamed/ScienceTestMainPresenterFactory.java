package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new presenter from view and model. It then sets the error handler,
 * application, image loader and app manager twice: first through PresenterInjector, then through
 * ScienceTestMainPresenterMembersInjector.
 */
public final class ScienceTestMainPresenterFactory implements Factory<ScienceTestMainPresenter> {
  public final Provider2<ScienceTestMainContract.View> viewProvider;

  public final Provider2<ScienceTestMainContract.Model> modelProvider;

  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public final Provider2<Application> applicationProvider;

  /**
   * Despite the names, repositoryProvider supplies the ImageLoaderManager and cacheManagerProvider
   * supplies the AppManager.
   */
  public final Provider2<ImageLoaderManager> repositoryProvider;

  public final Provider2<AppManager> cacheManagerProvider;

  public final Provider2<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider2<Application> mApplicationProvider;

  public final Provider2<ImageLoaderManager> mImageLoaderProvider;

  public final Provider2<AppManager> mAppManagerProvider;

  /**
   * The ten arguments include two groups of four with the same types, so swapping same-typed
   * arguments still compiles but injects the wrong provider.
   */
  public ScienceTestMainPresenterFactory(Provider2<ScienceTestMainContract.View> viewProvider, Provider2<ScienceTestMainContract.Model> modelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> repositoryProvider, Provider2<AppManager> cacheManagerProvider, Provider2<RxErrorHandler> rxErrorHandlerProvider, Provider2<Application> mApplicationProvider, Provider2<ImageLoaderManager> mImageLoaderProvider, Provider2<AppManager> mAppManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ScienceTestMainPresenter get() {
    ScienceTestMainPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, repositoryProvider.get());
    PresenterInjector.injectAppManager(instance, cacheManagerProvider.get());
    // If both injectors write the same fields, the values from this second group of providers are
    // the ones kept.
    ScienceTestMainPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ScienceTestMainPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    ScienceTestMainPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    ScienceTestMainPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScienceTestMainPresenterFactory create(Provider2<ScienceTestMainContract.View> viewProvider, Provider2<ScienceTestMainContract.Model> modelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> repositoryProvider, Provider2<AppManager> cacheManagerProvider, Provider2<RxErrorHandler> rxErrorHandlerProvider, Provider2<Application> mApplicationProvider, Provider2<ImageLoaderManager> mImageLoaderProvider, Provider2<AppManager> mAppManagerProvider) {
    return new ScienceTestMainPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, repositoryProvider, cacheManagerProvider, rxErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This sets none of the four injected members.
   */
  public static ScienceTestMainPresenter newInstance(ScienceTestMainContract.View view, ScienceTestMainContract.Model model) {
    return new ScienceTestMainPresenter(view, model);
  }
}
