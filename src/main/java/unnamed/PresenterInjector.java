/*
 * Static setters, one for each injected field of BaseLoginPresenter, which a factory calls after
 * it constructs a presenter; RegUserPresenterProviders calls all four right after the constructor.
 * Each parameter is typed with wildcards so any subclass fits, and each method only assigns, with
 * no null check, so a null value from a provider is stored as it is.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields that BaseLoginPresenter declares, for any presenter built on it.
 */
public final class PresenterInjector {

  /**
   * Each method writes exactly the field its annotation names; an injected field added to
   * BaseLoginPresenter needs its own method here.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.BaseLoginPresenter.errorHandler")
  public static void injectErrorHandler(BaseLoginPresenter<?, ?> instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.BaseLoginPresenter.application")
  public static void injectApplication(BaseLoginPresenter<?, ?> instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.BaseLoginPresenter.appManager")
  public static void injectAppManager(BaseLoginPresenter<?, ?> instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.BaseLoginPresenter.imageLoader")
  public static void injectImageLoader(BaseLoginPresenter<?, ?> instance, ImageLoaderManager imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
