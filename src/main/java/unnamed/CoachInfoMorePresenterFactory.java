package unnamed;

import com.edu.dzxc.mvp.presenter.CoachInfoMorePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a new CoachInfoMorePresenter on each get(). The view and model go to the constructor, and
 * the error handler is set afterwards by member injection.
 */
public final class CoachInfoMorePresenterFactory implements Factory<CoachInfoMorePresenter> {
  public final Provider2<ModuleContract.ContractPresenter> viewProvider;

  public final Provider2<ModuleContract.ContractView> modelProvider;

  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public CoachInfoMorePresenterFactory(
      Provider2<ModuleContract.ContractPresenter> viewProvider,
      Provider2<ModuleContract.ContractView> modelProvider,
      Provider2<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CoachInfoMorePresenterFactory create(
      Provider2<ModuleContract.ContractPresenter> viewProvider,
      Provider2<ModuleContract.ContractView> modelProvider,
      Provider2<RxErrorHandler> errorHandlerProvider) {
    return new CoachInfoMorePresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Builds without the error handler. A caller using this directly must inject it itself.
   */
  public static CoachInfoMorePresenter newCoachInfoMorePresenter(
      ModuleContract.ContractPresenter view, ModuleContract.ContractView model) {
    return new CoachInfoMorePresenter(view, model);
  }

  @Override
  public CoachInfoMorePresenter get() {
    CoachInfoMorePresenter instance =
        newCoachInfoMorePresenter(viewProvider.get(), modelProvider.get());
    // Has to run after construction because it writes into the finished instance.
    CoachInfoMorePresenterInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    return instance;
  }
}
