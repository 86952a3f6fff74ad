package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyStudyPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills MyStudyPresenter's injected fields. The constructor and create take providers in the same
 * positional order that a() uses them.
 */
public final class MyStudyPresenterInjector implements ku0<MyStudyPresenter> {
  public final qd1<RxErrorHandler> errorHandlerProvider;

  public final qd1<Application> applicationProvider;

  public final qd1<el0> imageLoaderProvider;

  public final qd1<h7> appManagerProvider;

  public final qd1<RxErrorHandler> errorHandlerProvider2;

  public final qd1<Application> applicationProvider2;

  public final qd1<el0> imageLoaderProvider2;

  public final qd1<h7> appManagerProvider2;

  public final qd1<StudyAdapter> myStudyAdapterProvider;

  public final qd1<StudyAdapter> myExamStudyAdapterProvider;

  public MyStudyPresenterInjector(
      qd1<RxErrorHandler> errorHandlerProvider,
      qd1<Application> applicationProvider,
      qd1<el0> imageLoaderProvider,
      qd1<h7> appManagerProvider,
      qd1<RxErrorHandler> errorHandlerProvider2,
      qd1<Application> applicationProvider2,
      qd1<el0> imageLoaderProvider2,
      qd1<h7> appManagerProvider2,
      qd1<StudyAdapter> myStudyAdapterProvider,
      qd1<StudyAdapter> myExamStudyAdapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider2 = errorHandlerProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.appManagerProvider2 = appManagerProvider2;
    this.myStudyAdapterProvider = myStudyAdapterProvider;
    this.myExamStudyAdapterProvider = myExamStudyAdapterProvider;
  }

  public static ku0<MyStudyPresenter> create(
      qd1<RxErrorHandler> errorHandlerProvider,
      qd1<Application> applicationProvider,
      qd1<el0> imageLoaderProvider,
      qd1<h7> appManagerProvider,
      qd1<RxErrorHandler> errorHandlerProvider2,
      qd1<Application> applicationProvider2,
      qd1<el0> imageLoaderProvider2,
      qd1<h7> appManagerProvider2,
      qd1<StudyAdapter> myStudyAdapterProvider,
      qd1<StudyAdapter> myExamStudyAdapterProvider) {
    return new MyStudyPresenterInjector(
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        errorHandlerProvider2,
        applicationProvider2,
        imageLoaderProvider2,
        appManagerProvider2,
        myStudyAdapterProvider,
        myExamStudyAdapterProvider);
  }

  /**
   * Base-class fields are set first through PresenterInjector, and then the fields named on
   * MyStudyPresenter itself, so the second group is written last. Each provider's get() runs once
   * per call of a().
   */
  @Override
  public void a(MyStudyPresenter instance) {
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectImageLoader(instance, imageLoaderProvider2.get());
    injectAppManager(instance, appManagerProvider2.get());
    injectMyStudyAdapter(instance, myStudyAdapterProvider.get());
    injectMyExamStudyAdapter(instance, myExamStudyAdapterProvider.get());
  }

  @ql0("com.edu.dzxc.mvp.presenter.MyStudyPresenter.mErrorHandler")
  public static void injectErrorHandler(MyStudyPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @ql0("com.edu.dzxc.mvp.presenter.MyStudyPresenter.mApplication")
  public static void injectApplication(MyStudyPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @ql0("com.edu.dzxc.mvp.presenter.MyStudyPresenter.mImageLoader")
  public static void injectImageLoader(MyStudyPresenter instance, el0 imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @ql0("com.edu.dzxc.mvp.presenter.MyStudyPresenter.mAppManager")
  public static void injectAppManager(MyStudyPresenter instance, h7 appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * Both adapters have type StudyAdapter. Only the tz0 names myStudyAdapter and myExamStudyAdapter
   * tell them apart, so swapping the two providers still compiles and silently swaps the fields.
   */
  @tz0("myStudyAdapter")
  @ql0("com.edu.dzxc.mvp.presenter.MyStudyPresenter.myStudyAdapter")
  public static void injectMyStudyAdapter(
      MyStudyPresenter instance, StudyAdapter myStudyAdapter) {
    instance.myStudyAdapter = myStudyAdapter;
  }

  @tz0("myExamStudyAdapter")
  @ql0("com.edu.dzxc.mvp.presenter.MyStudyPresenter.myExamStudyAdapter")
  public static void injectMyExamStudyAdapter(
      MyStudyPresenter instance, StudyAdapter myExamStudyAdapter) {
    instance.myExamStudyAdapter = myExamStudyAdapter;
  }
}
