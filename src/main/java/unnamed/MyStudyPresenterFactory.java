package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyStudyPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MyStudyPresenter on each get(). Any reuse comes from wrapping this factory, for
 * example in DoubleCheck.
 */
public final class MyStudyPresenterFactory implements Factory<MyStudyPresenter> {
  public final Provider2<MyStudyContract.MyStudyModel> myStudyModelProvider;

  public final Provider2<MyStudyContract.MyStudyView> myStudyViewProvider;

  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public final Provider2<Application> applicationProvider;

  public final Provider2<ImageLoaderManager> imageLoaderProvider;

  public final Provider2<AppManager> appManagerProvider;

  /**
   * The second set of providers feeds the presenter's own fields, which have the same types as the
   * base-class fields fed by the first set.
   */
  public final Provider2<RxErrorHandler> errorHandlerProvider2;

  public final Provider2<Application> applicationProvider2;

  public final Provider2<ImageLoaderManager> imageLoaderProvider2;

  public final Provider2<AppManager> appManagerProvider2;

  public final Provider2<StudyAdapter> myStudyAdapterProvider;

  /**
   * Both adapters are typed StudyAdapter but come from separate providers. Whether they are the
   * same instance depends on what is bound to each.
   */
  public final Provider2<StudyAdapter> myExamStudyAdapterProvider;

  public MyStudyPresenterFactory(
      Provider2<MyStudyContract.MyStudyModel> myStudyModelProvider,
      Provider2<MyStudyContract.MyStudyView> myStudyViewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider,
      Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> errorHandlerProvider2,
      Provider2<Application> applicationProvider2,
      Provider2<ImageLoaderManager> imageLoaderProvider2,
      Provider2<AppManager> appManagerProvider2,
      Provider2<StudyAdapter> myStudyAdapterProvider,
      Provider2<StudyAdapter> myExamStudyAdapterProvider) {
    this.myStudyModelProvider = myStudyModelProvider;
    this.myStudyViewProvider = myStudyViewProvider;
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

  @Override
  public MyStudyPresenter get() {
    // Constructor arguments come first. Field injection only runs after the object exists.
    MyStudyPresenter instance = newMyStudyPresenter(myStudyModelProvider.get(), myStudyViewProvider.get());
    // The base-class fields are set before this class's fields of the same types. The assignments
    // below therefore come last.
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    MyStudyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider2.get());
    MyStudyPresenterInjector.injectApplication(instance, applicationProvider2.get());
    MyStudyPresenterInjector.injectImageLoader(instance, imageLoaderProvider2.get());
    MyStudyPresenterInjector.injectAppManager(instance, appManagerProvider2.get());
    MyStudyPresenterInjector.injectMyStudyAdapter(instance, myStudyAdapterProvider.get());
    MyStudyPresenterInjector.injectMyExamStudyAdapter(instance, myExamStudyAdapterProvider.get());
    return instance;
  }

  public static MyStudyPresenterFactory create(
      Provider2<MyStudyContract.MyStudyModel> myStudyModelProvider,
      Provider2<MyStudyContract.MyStudyView> myStudyViewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider,
      Provider2<Application> applicationProvider,
      Provider2<ImageLoaderManager> imageLoaderProvider, Provider2<AppManager> appManagerProvider,
      Provider2<RxErrorHandler> errorHandlerProvider2,
      Provider2<Application> applicationProvider2,
      Provider2<ImageLoaderManager> imageLoaderProvider2,
      Provider2<AppManager> appManagerProvider2,
      Provider2<StudyAdapter> myStudyAdapterProvider,
      Provider2<StudyAdapter> myExamStudyAdapterProvider) {
    return new MyStudyPresenterFactory(myStudyModelProvider, myStudyViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, myStudyAdapterProvider, myExamStudyAdapterProvider);
  }

  /**
   * Plain constructor call with no field injection. Callers that use it directly get a presenter
   * whose injected fields are unset.
   */
  public static MyStudyPresenter newMyStudyPresenter(MyStudyContract.MyStudyModel myStudyModel,
      MyStudyContract.MyStudyView myStudyView) {
    return new MyStudyPresenter(myStudyModel, myStudyView);
  }
}
