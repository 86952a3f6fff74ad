/*
 * Writes ten values into a MyStudyPresenter when injectMembers() runs. Four go through
 * PresenterInjector to the base presenter, four of the same kinds go to MyStudyPresenter's own
 * errorHandler, application, imageLoader and appManager fields, and two StudyAdapter instances go
 * to studyAdapter and examStudyAdapter. The first image-loader provider yields an
 * ImageLoaderManager and the second a plain ImageLoader, so the two image-loader fields come from
 * different bindings. The static inject methods can also be called on their own to set a single
 * field.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MyStudyPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills MyStudyPresenter's injected fields. The constructor and create take providers in the same
 * positional order that injectMembers() uses them.
 */
public final class MyStudyPresenterInjector implements MembersInjector<MyStudyPresenter> {
  /**
   * Providers without the 2 suffix feed the base-class fields through PresenterInjector. Their 2
   * counterparts feed the presenter's own fields.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoaderManager> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * These have the same types as the first group but are held separately, so each group can be
   * bound to different objects and is read by its own get() calls.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoader> imageLoaderProvider2;

  public final Provider<AppManager> appManagerProvider2;

  /**
   * The two adapter providers share a type, so only their position in the constructor and in
   * create() decides which adapter lands in which field.
   */
  public final Provider<StudyAdapter> myStudyAdapterProvider;

  public final Provider<StudyAdapter> myExamStudyAdapterProvider;

  public MyStudyPresenterInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<StudyAdapter> myStudyAdapterProvider,
      Provider<StudyAdapter> myExamStudyAdapterProvider) {
    // Only stores the providers. None of them is called until injectMembers().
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

  public static MembersInjector<MyStudyPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2,
      Provider<StudyAdapter> myStudyAdapterProvider,
      Provider<StudyAdapter> myExamStudyAdapterProvider) {
    // Returned typed as MembersInjector, so a caller of create() sees only injectMembers().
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
   * per call of injectMembers().
   */
  @Override
  public void injectMembers(MyStudyPresenter instance) {
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // These get() calls are separate from the four above. A provider that creates a new object per
    // call therefore gives the presenter's own fields different instances from the ones just
    // written to the base class.
    injectErrorHandler(instance, errorHandlerProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectImageLoader(instance, imageLoaderProvider2.get());
    injectAppManager(instance, appManagerProvider2.get());
    // The adapters are written last, and none of the writes above reads them, so this position has
    // no effect on the other fields.
    injectMyStudyAdapter(instance, myStudyAdapterProvider.get());
    injectMyExamStudyAdapter(instance, myExamStudyAdapterProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyStudyPresenter.errorHandler")
  public static void injectErrorHandler(MyStudyPresenter instance, RxErrorHandler errorHandler) {
    // A plain field write with no null check, so a null argument is stored as it is. The three
    // setters below behave the same way.
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyStudyPresenter.application")
  public static void injectApplication(MyStudyPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyStudyPresenter.imageLoader")
  public static void injectImageLoader(MyStudyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyStudyPresenter.appManager")
  public static void injectAppManager(MyStudyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Both adapters have type StudyAdapter. Only the @Named names myStudyAdapter and myExamStudyAdapter
   * tell them apart, so swapping the two providers still compiles and silently swaps the fields.
   */
  @Named("myStudyAdapter")
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyStudyPresenter.studyAdapter")
  public static void injectMyStudyAdapter(
      MyStudyPresenter instance, StudyAdapter myStudyAdapter) {
    instance.studyAdapter = myStudyAdapter;
  }

  @Named("myExamStudyAdapter")
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MyStudyPresenter.examStudyAdapter")
  public static void injectMyExamStudyAdapter(
      MyStudyPresenter instance, StudyAdapter myExamStudyAdapter) {
    instance.examStudyAdapter = myExamStudyAdapter;
  }
}
