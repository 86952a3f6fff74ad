/*
 * Sets the error handler, application, image loader and app manager fields of a
 * StudentDemandPresenter from providers. It holds two providers for each of the four fields:
 * injectMembers first assigns all four from the first set, then overwrites each through the static
 * inject methods using the second set, so the second set decides the values the presenter keeps.
 * The static methods let other code set one field at a time without building an injector.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.StudentDemandPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StudentDemandPresenterMembersInjector implements MembersInjector<StudentDemandPresenter> {
  /**
   * First-set provider; the value it gives is overwritten later in injectMembers.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoaderManager> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Second-set provider; its values are the ones left on the presenter.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoaderManager> imageLoaderProvider2;

  public final Provider<AppManager> appManagerProvider2;

  public StudentDemandPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoaderManager> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.errorHandlerProvider2 = errorHandlerProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.appManagerProvider2 = appManagerProvider2;
  }

  public static MembersInjector<StudentDemandPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxErrorHandler> errorHandlerProvider2,
      Provider<Application> applicationProvider2,
      Provider<ImageLoaderManager> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2) {
    // Arguments map onto the fields in the same order; swapping two of the same type would still
    // compile and wire the wrong provider.
    return new StudentDemandPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2);
  }

  @Override
  public void injectMembers(StudentDemandPresenter instance) {
    // These first writes are replaced by the four calls below, so changing one of these providers
    // alone has no lasting effect on the presenter.
    instance.rxErrorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    // Second pass; each call writes a different field, so the order within a pass does not matter.
    injectMErrorHandler(instance, errorHandlerProvider2.get());
    injectMApplication(instance, applicationProvider2.get());
    injectMImageLoader(instance, imageLoaderProvider2.get());
    injectMAppManager(instance, appManagerProvider2.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudentDemandPresenter.appManager")
  public static void injectMAppManager(StudentDemandPresenter instance, AppManager mAppManager) {
    // Writes the field named in the annotation directly, with no null check.
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudentDemandPresenter.application")
  public static void injectMApplication(StudentDemandPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudentDemandPresenter.rxErrorHandler")
  public static void injectMErrorHandler(StudentDemandPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.rxErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudentDemandPresenter.imageLoader")
  public static void injectMImageLoader(StudentDemandPresenter instance,
      ImageLoaderManager mImageLoader) {
    instance.imageLoader = mImageLoader;
  }
}
