/*
 * Plain static setters that a component calls on an already constructed ExamNewPresenter. Each
 * writes its argument straight into one field and stores null as given, and a second call for the
 * same field overwrites the first.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ExamNewPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields that ExamNewPresenter declares itself (they hide the ones of
 * BaseLoginPresenter, which PresenterInjector sets), and its answer sheet adapter.
 */
public final class ExamPresenterInjector {

  /**
   * The annotation only records which field the setter fills; the assignment is what takes effect,
   * so the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ExamNewPresenter.errorHandler")
  public static void injectErrorHandler(ExamNewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ExamNewPresenter.application")
  public static void injectApplication(ExamNewPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ExamNewPresenter.imageLoader")
  public static void injectImageLoader(ExamNewPresenter instance, ImageLoaderManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ExamNewPresenter.appManager")
  public static void injectAppManager(ExamNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.ExamNewPresenter.sheetAdapter")
  public static void injectAdapter(ExamNewPresenter instance, AnswerSheetAdapter sheetAdapter) {
    // The method name and field name differ: injectAdapter fills sheetAdapter.
    instance.sheetAdapter = sheetAdapter;
  }
}
