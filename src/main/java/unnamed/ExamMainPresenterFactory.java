package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ExamMainPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ExamMainPresenter from a view and a question callback, then sets its remaining members
 * through two injector sets, each fed by its own provider of the same types.
 */
public final class ExamMainPresenterFactory implements Factory<ExamMainPresenter> {
  public final Provider2<StudyContract.StudyView> viewProvider;
  public final Provider2<StudyContract.QuestionCallback> modelProvider;
  public final Provider2<RxErrorHandler> errorHandlerProvider;
  public final Provider2<Application> applicationProvider;
  public final Provider2<ImageLoaderManager> serviceProvider;
  public final Provider2<AppManager> appManagerProvider;
  public final Provider2<RxErrorHandler> injectedErrorHandlerProvider;
  public final Provider2<Application> injectedApplicationProvider;
  public final Provider2<ImageLoaderManager> injectedServiceProvider;
  public final Provider2<AppManager> injectedAppManagerProvider;

  public ExamMainPresenterFactory(
      Provider2<StudyContract.StudyView> viewProvider,
      Provider2<StudyContract.QuestionCallback> modelProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> serviceProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> injectedErrorHandlerProvider,
      Provider2<Application> injectedApplicationProvider,
      Provider2<ImageLoaderManager> injectedServiceProvider,
      Provider2<AppManager> injectedAppManagerProvider) {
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

  public static ExamMainPresenterFactory create(
      Provider2<StudyContract.StudyView> viewProvider,
      Provider2<StudyContract.QuestionCallback> modelProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> serviceProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> injectedErrorHandlerProvider,
      Provider2<Application> injectedApplicationProvider,
      Provider2<ImageLoaderManager> injectedServiceProvider,
      Provider2<AppManager> injectedAppManagerProvider) {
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
   * Only calls the constructor. Callers using it directly must do the member injection themselves.
   */
  public static ExamMainPresenter newInstance(
      StudyContract.StudyView view, StudyContract.QuestionCallback model) {
    return new ExamMainPresenter(view, model);
  }

  @Override
  public ExamMainPresenter get() {
    // The constructor runs first; every injection below needs the instance.
    ExamMainPresenter instance =
        newInstance(viewProvider.get(), modelProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectService(instance, serviceProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The ExamMainInjector calls run after the PresenterInjector calls. Where both write the same
    // member, the value from this second set is the one that stays.
    ExamMainInjector.injectErrorHandler(instance, injectedErrorHandlerProvider.get());
    ExamMainInjector.injectApplication(instance, injectedApplicationProvider.get());
    ExamMainInjector.injectService(instance, injectedServiceProvider.get());
    ExamMainInjector.injectAppManager(instance, injectedAppManagerProvider.get());
    return instance;
  }
}
