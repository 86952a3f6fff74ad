/*
 * Dagger factory for ScienceTestMainPresenter. get() constructs the presenter from a view and a
 * model, then injects an RxErrorHandler, an Application, an ImageLoaderManager and an AppManager
 * twice. The first round goes through PresenterInjector with the first four member providers, and
 * the second through ScienceTestMainPresenterMembersInjector with the last four. The ten providers
 * are stored in constructor order, and create() only forwards them.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScienceTestMainPresenterFactory implements Factory<ScienceTestMainPresenter> {
  public final Provider<ScienceTestMainContract.View> viewProvider;

  public final Provider<ScienceTestMainContract.Model> modelProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoaderManager for PresenterInjector.injectImageLoader, while
   * cacheManagerProvider supplies the AppManager for injectAppManager.
   */
  public final Provider<ImageLoaderManager> repositoryProvider;

  public final Provider<AppManager> cacheManagerProvider;

  /**
   * The second group of providers, starting here, backs the
   * ScienceTestMainPresenterMembersInjector calls in get().
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> mApplicationProvider;

  public final Provider<ImageLoaderManager> mImageLoaderProvider;

  public final Provider<AppManager> mAppManagerProvider;

  public ScienceTestMainPresenterFactory(Provider<ScienceTestMainContract.View> viewProvider, Provider<ScienceTestMainContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> repositoryProvider, Provider<AppManager> cacheManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoaderManager> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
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
    // Every get() calls all ten providers once and returns a new presenter; the constructor
    // receives the model before the view, the reverse of newInstance's parameters.
    ScienceTestMainPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // The PresenterInjector calls come first and the ScienceTestMainPresenterMembersInjector calls
    // follow, so where both write the same field, the second provider's value is the one kept;
    // changing this order changes which value survives.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, repositoryProvider.get());
    PresenterInjector.injectAppManager(instance, cacheManagerProvider.get());
    ScienceTestMainPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ScienceTestMainPresenterMembersInjector.injectApplication(instance, mApplicationProvider.get());
    ScienceTestMainPresenterMembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    ScienceTestMainPresenterMembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScienceTestMainPresenterFactory create(Provider<ScienceTestMainContract.View> viewProvider, Provider<ScienceTestMainContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> repositoryProvider, Provider<AppManager> cacheManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoaderManager> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ScienceTestMainPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, repositoryProvider, cacheManagerProvider, rxErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructs the presenter only; none of the eight injected members are set, so a caller using
   * this alone must inject them itself.
   */
  public static ScienceTestMainPresenter newInstance(ScienceTestMainContract.View view, ScienceTestMainContract.Model model) {
    return new ScienceTestMainPresenter(model, view);
  }
}
