/*
 * Injects a RxErrorHandler into an already constructed CoachTrainingVehiclePresenter. create wraps
 * the provider, and each injectMembers call fetches one value from it and writes it through
 * injectErrorHandler.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.edu.dzxc.mvp.presenter.CoachTrainingVehiclePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoachTrainingVehiclePresenterInjector implements MembersInjector<CoachTrainingVehiclePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CoachTrainingVehiclePresenterInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(CoachTrainingVehiclePresenter instance) {
    // The provider is asked on every call, so two injected presenters share one handler only if
    // the provider returns the same one.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static MembersInjector<CoachTrainingVehiclePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CoachTrainingVehiclePresenterInjector(errorHandlerProvider);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.CoachTrainingVehiclePresenter.errorHandler")
  public static void injectErrorHandler(CoachTrainingVehiclePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }
}
