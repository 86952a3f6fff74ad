/*
 * Each of the four static setters writes one field of the given StudyPlanPresenter directly, with
 * no null check and no ordering among them. The annotation on each names the exact field it fills,
 * and a setter's name need not match its field. Because the fields are written from this package,
 * they must stay non-private on the presenter.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields that StudyPlanPresenter declares itself (they hide those of
 * BaseLoginPresenter, which PresenterInjector sets).
 */
public final class StudyPlanPresenterInjector {

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudyPlanPresenter.errorHandler")
  public static void injectErrorHandler(StudyPlanPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudyPlanPresenter.application")
  public static void injectApplication(StudyPlanPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The method says image loader but the field it fills is cache, which holds the
   * ImageLoaderManager.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudyPlanPresenter.cache")
  public static void injectImageLoader(StudyPlanPresenter instance, ImageLoaderManager cache) {
    instance.cache = cache;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.StudyPlanPresenter.appManager")
  public static void injectAppManager(StudyPlanPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
