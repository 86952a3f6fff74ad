/*
 * Creates SpecificPresenter instances for dependency injection from eleven providers. get builds
 * the presenter from a view and a question presenter. It then sets four members through
 * PresenterInjector and writes five of the presenter's own fields directly, ending with the
 * adapter. Nothing is cached, so each get calls every provider once and returns a new presenter.
 */
package unnamed;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import android.app.Application;

import com.edu.dzxc.mvp.presenter.SpecificPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 用于生成 {@link SpecificPresenter} 的工厂, 创建实例后注入其所需的成员。
 */
public final class SpecificPresenterFactory implements Factory<SpecificPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies an ImageLoaderManager to the base injector; managerProvider2 supplies the same type
   * for the presenter's own imageLoader field.
   */
  public final Provider<ImageLoaderManager> managerProvider;

  public final Provider<AppManager> dataProvider;

  public final Provider<SpecificAdapter> bridgeProvider;

  /**
   * The field is named modelProvider but holds a QuestionContract.QuestionPresenter. It is passed
   * as the presenter's second constructor argument.
   */
  public final Provider<QuestionContract.QuestionPresenter> modelProvider;

  public final Provider<QuestionContract.QuestionView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoaderManager> managerProvider2;

  public final Provider<AppManager> dataProvider2;

  /**
   * Parameter order differs from field order: view and question presenter come first and the
   * adapter provider last. create passes them through in this same order.
   */
  public SpecificPresenterFactory(Provider<QuestionContract.QuestionView> viewProvider,
      Provider<QuestionContract.QuestionPresenter> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoaderManager> managerProvider,
      Provider<AppManager> dataProvider, Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoaderManager> managerProvider2, Provider<AppManager> dataProvider2,
      Provider<SpecificAdapter> bridgeProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.dataProvider = dataProvider;
    this.errorHandlerProvider2 = errorHandlerProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.managerProvider2 = managerProvider2;
    this.dataProvider2 = dataProvider2;
    this.bridgeProvider = bridgeProvider;
  }

  /**
   * Each call creates a new presenter. The base PresenterInjector members are set before the
   * presenter's own fields. The two groups draw on separate providers, so they match only
   * if those providers are scoped.
   */
  @Override
  public SpecificPresenter get() {
    // The view is fetched before the question presenter, and newInstance forwards them to the
    // constructor in that order.
    SpecificPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, managerProvider.get());
    PresenterInjector.injectAppManager(instance, dataProvider.get());
    // These direct writes need the fields to be reachable from this package; they take their
    // values from the second set of providers.
    instance.rxErrorHandler = errorHandlerProvider2.get();
    instance.application = applicationProvider2.get();
    instance.imageLoader = managerProvider2.get();
    instance.appManager = dataProvider2.get();
    instance.adapter = bridgeProvider.get();
    return instance;
  }

  /**
   * Forwards all eleven providers to the constructor unchanged and in the same order.
   */
  public static SpecificPresenterFactory create(Provider<QuestionContract.QuestionView> viewProvider,
      Provider<QuestionContract.QuestionPresenter> modelProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoaderManager> managerProvider,
      Provider<AppManager> dataProvider, Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoaderManager> managerProvider2, Provider<AppManager> dataProvider2,
      Provider<SpecificAdapter> bridgeProvider) {
    return new SpecificPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, managerProvider, dataProvider, errorHandlerProvider2, applicationProvider2, managerProvider2, dataProvider2, bridgeProvider);
  }

  /**
   * Unlike the mistakes-exercise factory, this constructor takes the view first and the
   * presenter-typed argument second.
   */
  public static SpecificPresenter newInstance(QuestionContract.QuestionView view, QuestionContract.QuestionPresenter model) {
    return new SpecificPresenter(view, model);
  }
}
