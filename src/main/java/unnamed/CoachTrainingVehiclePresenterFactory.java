/*
 * Builds CoachTrainingVehiclePresenter objects for Dagger. get takes a
 * CoachTrainingVehicleContract.Model and a Model2 from their providers, passes them to the
 * constructor through newInstance, then hands the RxErrorHandler to
 * CoachTrainingVehiclePresenterInjector. The constructor and create only store the providers. Each
 * get call reads them again, so every call yields a fresh presenter.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachTrainingVehiclePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoachTrainingVehiclePresenterFactory implements Factory<CoachTrainingVehiclePresenter> {
  public final Provider<CoachTrainingVehicleContract.Model> view;

  public final Provider<CoachTrainingVehicleContract.Model2> model;

  public final Provider<RxErrorHandler> errorHandler;

  public CoachTrainingVehiclePresenterFactory(
      Provider<CoachTrainingVehicleContract.Model> view,
      Provider<CoachTrainingVehicleContract.Model2> model,
      Provider<RxErrorHandler> errorHandler) {
    this.view = view;
    this.model = model;
    this.errorHandler = errorHandler;
  }

  @Override
  public CoachTrainingVehiclePresenter get() {
    // Constructor arguments are resolved first, so the presenter already exists when its error
    // handler is set on the next line.
    CoachTrainingVehiclePresenter instance = newInstance(view.get(), model.get());
    CoachTrainingVehiclePresenterInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  public static CoachTrainingVehiclePresenterFactory create(
      Provider<CoachTrainingVehicleContract.Model> view,
      Provider<CoachTrainingVehicleContract.Model2> model,
      Provider<RxErrorHandler> errorHandler) {
    return new CoachTrainingVehiclePresenterFactory(view, model, errorHandler);
  }

  public static CoachTrainingVehiclePresenter newInstance(
      CoachTrainingVehicleContract.Model view,
      CoachTrainingVehicleContract.Model2 model) {
    return new CoachTrainingVehiclePresenter(view, model);
  }
}
