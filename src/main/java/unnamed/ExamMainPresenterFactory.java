/*
 * Builds ExamMainPresenter instances for dependency injection from ten providers. get() constructs
 * a presenter from the view and model providers, hands four values to PresenterInjector, then
 * assigns four more directly to the presenter's fields. Every provider is read on each get(), so
 * each call yields a new presenter holding whatever instances the providers return at that moment.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.presenter.ExamMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamMainPresenterFactory implements Factory<ExamMainPresenter> {
  public final Provider<StudyContract.StudyView> viewProvider;
  public final Provider<StudyContract.QuestionCallback> modelProvider;
  public final Provider<RxErrorHandler> errorHandlerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<ImageLoaderManager> serviceProvider;
  public final Provider<AppManager> appManagerProvider;
  /**
   * The four injected* providers feed the direct field assignments in get(). They are separate
   * from the four providers passed to PresenterInjector.
   */
  public final Provider<RxErrorHandler> injectedErrorHandlerProvider;
  public final Provider<Application> injectedApplicationProvider;
  public final Provider<ImageLoaderManager> injectedServiceProvider;
  public final Provider<AppManager> injectedAppManagerProvider;

  public ExamMainPresenterFactory(
      Provider<StudyContract.StudyView> viewProvider,
      Provider<StudyContract.QuestionCallback> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> serviceProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> injectedErrorHandlerProvider,
      Provider<Application> injectedApplicationProvider,
      Provider<ImageLoaderManager> injectedServiceProvider,
      Provider<AppManager> injectedAppManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.appManagerProvider = appManagerProvider;
    this.injectedErrorHandlerProvider = injectedErrorHandlerProvider;
    this.injectedApplicationProvider = injectedApplicationProvider;
    this.injectedServiceProvider = injectedServiceProvider;
    this.injectedAppManagerProvider = injectedAppManagerProvider;
  }

  /**
   * Only forwards to the constructor. Several providers share a type, such as the two
   * RxErrorHandler and two Application providers, so passing them in the wrong order would still
   * compile.
   */
  public static ExamMainPresenterFactory create(
      Provider<StudyContract.StudyView> viewProvider,
      Provider<StudyContract.QuestionCallback> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> serviceProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> injectedErrorHandlerProvider,
      Provider<Application> injectedApplicationProvider,
      Provider<ImageLoaderManager> injectedServiceProvider,
      Provider<AppManager> injectedAppManagerProvider) {
    return new ExamMainPresenterFactory(
        viewProvider,
        modelProvider,
        errorHandlerProvider,
        applicationProvider,
        serviceProvider,
        appManagerProvider,
        injectedErrorHandlerProvider,
        injectedApplicationProvider,
        injectedServiceProvider,
        injectedAppManagerProvider);
  }

  /**
   * Sets only the view and model; none of the injected members are filled, so a caller using this
   * directly must set them.
   */
  public static ExamMainPresenter newInstance(
      StudyContract.StudyView view, StudyContract.QuestionCallback model) {
    return new ExamMainPresenter(view, model);
  }

  @Override
  public ExamMainPresenter get() {
    ExamMainPresenter instance =
        newInstance(viewProvider.get(), modelProvider.get());
    // Both the injector calls and the direct assignments happen after construction, so the
    // presenter constructor cannot rely on any of these values.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, serviceProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // Then the presenter's own fields.
    instance.errorHandler6 = injectedErrorHandlerProvider.get();
    instance.application30 = injectedApplicationProvider.get();
    // appManager3 is filled from the ImageLoaderManager provider, and dataManager from the
    // AppManager provider.
    instance.appManager3 = injectedServiceProvider.get();
    instance.dataManager = injectedAppManagerProvider.get();
    return instance;
  }
}
