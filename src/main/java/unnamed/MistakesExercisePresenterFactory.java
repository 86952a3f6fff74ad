/*
 * Creates MistakesExercisePresenter instances for dependency injection. get pulls a view and a
 * model from their providers, constructs the presenter, then sets eight members. The four base
 * members go through PresenterInjector first. The presenter's own application, image loader, app
 * manager and adapter follow through MistakesExerciseMembersInjector. The factory holds only
 * providers and caches nothing, so every get builds a new presenter and calls each provider once.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MistakesExercisePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;

/**
 * 用于生成 {@link MistakesExercisePresenter} 的工厂, 创建实例后注入其所需的成员。
 */
public final class MistakesExercisePresenterFactory implements Factory<MistakesExercisePresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies an ImageLoaderManager for the base image loader, while managerProvider2 supplies an
   * ImageLoader for the presenter's own field; the two are distinct types.
   */
  public final Provider<ImageLoaderManager> managerProvider;

  public final Provider<AppManager> cacheProvider;

  /**
   * The second application and app manager providers feed the presenter's own fields. They yield
   * the same objects as the first set only if the providers themselves do.
   */
  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoader> managerProvider2;

  public final Provider<AppManager> cacheProvider2;

  public final Provider<QuestionAdapter> paramProvider;

  public final Provider<MistakesExerciseContract.MistakesView> viewProvider;

  public final Provider<MistakesExerciseContract.Model> modelProvider;

  public MistakesExercisePresenterFactory(Provider<MistakesExerciseContract.MistakesView> viewProvider,
      Provider<MistakesExerciseContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> managerProvider, Provider<AppManager> cacheProvider,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> managerProvider2, Provider<AppManager> cacheProvider2,
      Provider<QuestionAdapter> paramProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.managerProvider = managerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider2 = applicationProvider2;
    this.managerProvider2 = managerProvider2;
    this.cacheProvider2 = cacheProvider2;
    this.paramProvider = paramProvider;
  }

  @Override
  public MistakesExercisePresenter get() {
    // Construction comes first because every injector call needs the instance. View and model are
    // fetched in that order, though the constructor takes the model first.
    MistakesExercisePresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, managerProvider.get());
    PresenterInjector.injectAppManager(instance, cacheProvider.get());
    // The presenter's own members are set only after all base members.
    MistakesExerciseMembersInjector.injectApplication(instance, applicationProvider2.get());
    MistakesExerciseMembersInjector.injectImageLoader(instance, managerProvider2.get());
    MistakesExerciseMembersInjector.injectAppManager(instance, cacheProvider2.get());
    MistakesExerciseMembersInjector.injectMistakeAdapter(instance, paramProvider.get());
    return instance;
  }

  public static MistakesExercisePresenterFactory create(
      Provider<MistakesExerciseContract.MistakesView> viewProvider,
      Provider<MistakesExerciseContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> managerProvider, Provider<AppManager> cacheProvider,
      Provider<Application> applicationProvider2,
      Provider<ImageLoader> managerProvider2, Provider<AppManager> cacheProvider2,
      Provider<QuestionAdapter> paramProvider) {
    return new MistakesExercisePresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, managerProvider, cacheProvider, applicationProvider2, managerProvider2, cacheProvider2, paramProvider);
  }

  /**
   * The argument order is swapped here: the constructor receives the model, then the view.
   */
  public static MistakesExercisePresenter newInstance(MistakesExerciseContract.MistakesView view,
      MistakesExerciseContract.Model model) {
    return new MistakesExercisePresenter(model, view);
  }
}
