package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachEnrollmentInformationPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter from its view and model, then sets its error handler. Every get() call
 * returns a new presenter.
 */
public final class CoachEnrollmentInformationPresenterFactory implements Factory<CoachEnrollmentInformationPresenter> {
  public final Provider<CoachEnrollmentInformationContract.View> viewProvider;

  public final Provider<CoachEnrollmentInformationContract.Model> modelProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public CoachEnrollmentInformationPresenterFactory(Provider<CoachEnrollmentInformationContract.View> viewProvider, Provider<CoachEnrollmentInformationContract.Model> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public CoachEnrollmentInformationPresenter get() {
    // The error handler is set only after construction, so the presenter's constructor cannot rely
    // on it.
    CoachEnrollmentInformationPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    instance.errorHandler = rxErrorHandlerProvider.get();
    return instance;
  }

  public static CoachEnrollmentInformationPresenterFactory create(Provider<CoachEnrollmentInformationContract.View> viewProvider, Provider<CoachEnrollmentInformationContract.Model> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new CoachEnrollmentInformationPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider);
  }

  /**
   * This does not set the error handler, so a caller using it directly must set that itself.
   */
  public static CoachEnrollmentInformationPresenter newInstance(CoachEnrollmentInformationContract.View view, CoachEnrollmentInformationContract.Model model) {
    return new CoachEnrollmentInformationPresenter(view, model);
  }
}
