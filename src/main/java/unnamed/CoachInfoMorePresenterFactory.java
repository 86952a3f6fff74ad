/*
 * Builds CoachInfoMorePresenter for Dagger. Two providers supply the constructor arguments, and a
 * third supplies the error handler, which is set on the presenter after construction.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachInfoMorePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoachInfoMorePresenterFactory implements Factory<CoachInfoMorePresenter> {
  /**
   * Supplies the first constructor argument, which is of type ContractPresenter despite the
   * field's name.
   */
  public final Provider<ModuleContract.ContractPresenter> viewProvider;

  public final Provider<ModuleContract.ContractView> modelProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public CoachInfoMorePresenterFactory(
      Provider<ModuleContract.ContractPresenter> viewProvider,
      Provider<ModuleContract.ContractView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CoachInfoMorePresenterFactory create(
      Provider<ModuleContract.ContractPresenter> viewProvider,
      Provider<ModuleContract.ContractView> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CoachInfoMorePresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
  }

  /**
   * Only constructs the presenter; anyone calling it directly gets a presenter whose mErrorHandler
   * has not been set.
   */
  public static CoachInfoMorePresenter newCoachInfoMorePresenter(
      ModuleContract.ContractPresenter view, ModuleContract.ContractView model) {
    return new CoachInfoMorePresenter(view, model);
  }

  @Override
  public CoachInfoMorePresenter get() {
    // Each get() queries all three providers once and returns a new presenter. The error handler
    // is not yet set while the constructor runs.
    CoachInfoMorePresenter instance =
        newCoachInfoMorePresenter(viewProvider.get(), modelProvider.get());
    instance.mErrorHandler = errorHandlerProvider.get();
    return instance;
  }
}
