/*
 * Dependency-injection factory that builds a MainPresenter with its constructor and then fills ten
 * members through setter-style injectors. Each get() pulls one value from every provider, so
 * provider scoping decides whether values are shared. The first four members are injected through
 * PresenterInjector. The next six go through MainPresenterMembersInjector.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.jess.arms.integration.AppManager;
import android.app.Application;

import com.edu.dzxc.mvp.presenter.MainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Despite its name, this supplies a HomeContract.HomeView, and that value becomes the
   * presenter's first constructor argument.
   */
  public final Provider<HomeContract.HomeView> modelProvider;

  public final Provider<HomeContract.HomeFragmentView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * The ImageLoaderManager from this provider is injected through injectImageLoader.
   */
  public final Provider<ImageLoaderManager> cacheProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<AppManager> appManagerProvider2;

  /**
   * The ImageLoaderManager from this provider is injected through injectDataCache2.
   */
  public final Provider<ImageLoaderManager> cacheProvider2;

  /**
   * This SubjectAdapter goes to injectSubject2Adapter, and imageLoaderProvider2 goes to
   * injectSubject3Adapter.
   */
  public final Provider<SubjectAdapter> imageLoaderProvider;

  public final Provider<SubjectAdapter> imageLoaderProvider2;

  public MainPresenterFactory(Provider<HomeContract.HomeView> modelProvider,
      Provider<HomeContract.HomeFragmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoaderManager> cacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<ImageLoaderManager> cacheProvider2,
      Provider<SubjectAdapter> imageLoaderProvider,
      Provider<SubjectAdapter> imageLoaderProvider2) {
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

  /**
   * Several parameters share a type, such as the two RxErrorHandler providers. Swapping them would
   * still compile but would inject each value into the other's member.
   */
  public static MainPresenterFactory create(Provider<HomeContract.HomeView> modelProvider,
      Provider<HomeContract.HomeFragmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoaderManager> cacheProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<ImageLoaderManager> cacheProvider2,
      Provider<SubjectAdapter> imageLoaderProvider,
      Provider<SubjectAdapter> imageLoaderProvider2) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, cacheProvider, errorHandlerProvider2, applicationProvider2, appManagerProvider2, cacheProvider2, imageLoaderProvider, imageLoaderProvider2);
  }

  /**
   * This only constructs the presenter. Callers that use it directly get none of the ten injected
   * members.
   */
  public static MainPresenter newInstance(HomeContract.HomeView model,
      HomeContract.HomeFragmentView view) {
    return new MainPresenter(model, view);
  }

  @Override
  public MainPresenter get() {
    // Constructor arguments are resolved first, and member injection then runs on the new instance
    // in a fixed order.
    MainPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    PresenterInjector.injectImageLoader(instance, cacheProvider.get());
    // The MainPresenterMembersInjector calls run after the PresenterInjector ones, so they fill
    // the second set of members.
    MainPresenterMembersInjector.injectErrorHandler2(instance, errorHandlerProvider2.get());
    MainPresenterMembersInjector.injectApplication2(instance, applicationProvider2.get());
    MainPresenterMembersInjector.injectAppManager2(instance, appManagerProvider2.get());
    MainPresenterMembersInjector.injectDataCache2(instance, cacheProvider2.get());
    MainPresenterMembersInjector.injectSubject2Adapter(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectSubject3Adapter(instance, imageLoaderProvider2.get());
    return instance;
  }
}
