/*
 * Builds a CoachTrainingGroundInfoPresenter on demand. Each get call pulls a model and a view from
 * their providers and constructs the presenter through newInstance. It then assigns the
 * errorHandler field directly. Because the handler is set only after construction, the presenter's
 * constructor cannot rely on errorHandler being set.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachTrainingGroundInfoPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class CoachTrainingGroundInfoPresenterFactory implements Factory<CoachTrainingGroundInfoPresenter> {
  private final Provider<TrainingGroundContract2.TrainingGroundModel> modelProvider;

  private final Provider<TrainingGroundContract2.TrainingGroundView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CoachTrainingGroundInfoPresenterFactory(
      Provider<TrainingGroundContract2.TrainingGroundModel> modelProvider,
      Provider<TrainingGroundContract2.TrainingGroundView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CoachTrainingGroundInfoPresenter get() {
    // The providers are asked again on every call, so whether model and view are shared across
    // presenters depends on the providers' own scoping, not on this factory.
    CoachTrainingGroundInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    return instance;
  }

  public static CoachTrainingGroundInfoPresenterFactory create(
      Provider<TrainingGroundContract2.TrainingGroundModel> modelProvider,
      Provider<TrainingGroundContract2.TrainingGroundView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CoachTrainingGroundInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Construction only: callers of newInstance get a presenter whose errorHandler is still
   * unassigned and must set it themselves.
   */
  public static CoachTrainingGroundInfoPresenter newInstance(TrainingGroundContract2.TrainingGroundModel model, TrainingGroundContract2.TrainingGroundView view) {
    return new CoachTrainingGroundInfoPresenter(model, view);
  }
}
