/*
 * Static field setters for a MainPresenter that already exists: each method writes one field
 * straight from its argument and returns, with no null check, so the caller picks the order and
 * must pass the values it wants kept. The @InjectedFieldSignature string names the target field,
 * which matters where a method name differs from it, as with injectAppManager2 writing
 * serviceManager and injectDataCache2 writing imageLoader.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets MainPresenter's own injected fields (those beside BaseLoginPresenter's, which
 * PresenterInjector sets).
 */
public final class MainPresenterMembersInjector {

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MainPresenter.errorHandler")
  public static void injectErrorHandler2(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MainPresenter.application")
  public static void injectApplication2(MainPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MainPresenter.serviceManager")
  public static void injectAppManager2(MainPresenter instance, AppManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MainPresenter.imageLoader")
  public static void injectDataCache2(MainPresenter instance, ImageLoaderManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The two adapters share one type and are told apart only by which setter is called; swapping
   * the calls swaps subject2Adapter and subject3Adapter.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MainPresenter.subject2Adapter")
  public static void injectSubject2Adapter(MainPresenter instance, SubjectAdapter subject2Adapter) {
    instance.subject2Adapter = subject2Adapter;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MainPresenter.subject3Adapter")
  public static void injectSubject3Adapter(MainPresenter instance, SubjectAdapter subject3Adapter) {
    instance.subject3Adapter = subject3Adapter;
  }
}
