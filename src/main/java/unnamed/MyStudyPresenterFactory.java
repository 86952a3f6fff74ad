/*
 * Creates MyStudyPresenter objects for dependency injection. get() constructs the presenter from a
 * model and a view. It then passes that same object through PresenterInjector with one set of
 * error handler, Application, image loader and AppManager, and through MyStudyPresenterInjector
 * with a second such set. Last, it hands over two StudyAdapter values. The constructor and
 * create() only store the twelve providers; each get() asks them all again and returns a new
 * presenter.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyStudyPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyStudyPresenterFactory implements Factory<MyStudyPresenter> {
  public final Provider<MyStudyContract.Model> myStudyModelProvider;

  public final Provider<MyStudyContract.MyStudyView> myStudyViewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Typed ImageLoaderManager, while imageLoaderProvider2 below is typed ImageLoader, so the two
   * injector groups take different loader types.
   */
  public final Provider<ImageLoaderManager> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Start of the second group, used only by the MyStudyPresenterInjector calls in get(). A caller
   * may pass the same providers as for the first group.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoader> imageLoaderProvider2;

  public final Provider<AppManager> appManagerProvider2;

  /**
   * Both adapter providers have the type StudyAdapter, so only argument position tells them apart.
   * Swapping them in the constructor or in create() still compiles.
   */
  public final Provider<StudyAdapter> myStudyAdapterProvider;

  public final Provider<StudyAdapter> myExamStudyAdapterProvider;

  public MyStudyPresenterFactory(
      Provider<MyStudyContract.Model> myStudyModelProvider,
      Provider<MyStudyContract.MyStudyView> myStudyViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<StudyAdapter> myStudyAdapterProvider,
      Provider<StudyAdapter> myExamStudyAdapterProvider) {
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
    // The four PresenterInjector calls run before the six MyStudyPresenterInjector calls. If both
    // groups write the same target, the second group's value is the one that remains.
    MyStudyPresenter instance = newMyStudyPresenter(myStudyModelProvider.get(), myStudyViewProvider.get());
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
      Provider<MyStudyContract.Model> myStudyModelProvider,
      Provider<MyStudyContract.MyStudyView> myStudyViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<StudyAdapter> myStudyAdapterProvider,
      Provider<StudyAdapter> myExamStudyAdapterProvider) {
    // Arguments follow the constructor's exact order. Several providers share a type with another,
    // so a reordering here would not be caught by the compiler.
    return new MyStudyPresenterFactory(myStudyModelProvider, myStudyViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, myStudyAdapterProvider, myExamStudyAdapterProvider);
  }

  /**
   * Only the model and the view go through the constructor; every other dependency arrives by
   * injection in get().
   */
  public static MyStudyPresenter newMyStudyPresenter(MyStudyContract.Model myStudyModel,
      MyStudyContract.MyStudyView myStudyView) {
    return new MyStudyPresenter(myStudyModel, myStudyView);
  }
}
