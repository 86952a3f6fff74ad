package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MainPresenter on every get() from two constructor arguments, then sets ten more
 * members through injector calls. Each provider is queried exactly once per get().
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * The field names do not match the types: modelProvider supplies a HomeView and viewProvider a
   * HomeFragmentView. They are passed by position as the constructor's first and second arguments.
   */
  public final Provider2<HomeContract.HomeView> modelProvider;

  public final Provider2<HomeContract.HomeFragmentView> viewProvider;

  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public final Provider2<Application> applicationProvider;

  public final Provider2<AppManager> appManagerProvider;

  public final Provider2<DataCache> cacheProvider;

  /**
   * This second set of providers repeats the types of the first set. get() routes them to the
   * MainPresenterMembersInjector setters instead of PresenterInjector, so swapping the two sets
   * changes which members each value reaches.
   */
  public final Provider2<RxErrorHandler> errorHandlerProvider2;

  public final Provider2<Application> applicationProvider2;

  public final Provider2<AppManager> appManagerProvider2;

  public final Provider2<DataCache> cacheProvider2;

  public final Provider2<ImageLoader> imageLoaderProvider;

  public final Provider2<ImageLoader> imageLoaderProvider2;

  public MainPresenterFactory(Provider2<HomeContract.HomeView> modelProvider,
      Provider2<HomeContract.HomeFragmentView> viewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<DataCache> cacheProvider,
      Provider2<RxErrorHandler> errorHandlerProvider2,
      Provider2<Application> applicationProvider2,
      Provider2<AppManager> appManagerProvider2,
      Provider2<DataCache> cacheProvider2,
      Provider2<ImageLoader> imageLoaderProvider,
      Provider2<ImageLoader> imageLoaderProvider2) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheProvider = cacheProvider;
    this.errorHandlerProvider2 = errorHandlerProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.appManagerProvider2 = appManagerProvider2;
    this.cacheProvider2 = cacheProvider2;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageLoaderProvider2 = imageLoaderProvider2;
  }

  public static MainPresenterFactory create(Provider2<HomeContract.HomeView> modelProvider,
      Provider2<HomeContract.HomeFragmentView> viewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<DataCache> cacheProvider,
      Provider2<RxErrorHandler> errorHandlerProvider2,
      Provider2<Application> applicationProvider2,
      Provider2<AppManager> appManagerProvider2,
      Provider2<DataCache> cacheProvider2,
      Provider2<ImageLoader> imageLoaderProvider,
      Provider2<ImageLoader> imageLoaderProvider2) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, cacheProvider, errorHandlerProvider2, applicationProvider2, appManagerProvider2, cacheProvider2, imageLoaderProvider, imageLoaderProvider2);
  }

  /**
   * Only constructs the presenter; none of the members that get() injects are set on the result.
   */
  public static MainPresenter newInstance(HomeContract.HomeView model,
      HomeContract.HomeFragmentView view) {
    return new MainPresenter(model, view);
  }

  @Override
  public MainPresenter get() {
    // Construction comes first, then the PresenterInjector members, then the
    // MainPresenterMembersInjector ones.
    MainPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    PresenterInjector.injectDataCache(instance, cacheProvider.get());
    MainPresenterMembersInjector.injectErrorHandler2(instance, errorHandlerProvider2.get());
    MainPresenterMembersInjector.injectApplication2(instance, applicationProvider2.get());
    MainPresenterMembersInjector.injectAppManager2(instance, appManagerProvider2.get());
    MainPresenterMembersInjector.injectDataCache2(instance, cacheProvider2.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectImageLoader2(instance, imageLoaderProvider2.get());
    return instance;
  }
}
