/*
 * Dagger factory for SchoolPeopleInfoPresenter. Each get call pulls a model and a view from their
 * providers and constructs a new presenter. It then assigns the error handler field from the third
 * provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.SchoolPeopleInfoPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchoolPeopleInfoPresenterFactory implements Factory<SchoolPeopleInfoPresenter> {
  public final Provider<SchoolPeopleInfoContract.Model> modelProvider;

  public final Provider<SchoolPeopleInfoContract.View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public SchoolPeopleInfoPresenterFactory(Provider<SchoolPeopleInfoContract.Model> modelProvider,
      Provider<SchoolPeopleInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SchoolPeopleInfoPresenter get() {
    SchoolPeopleInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The handler is assigned only after the constructor returns, so code that runs inside the
    // constructor does not yet see the injected handler.
    instance.rxErrorHandler = errorHandlerProvider.get();
    return instance;
  }

  public static SchoolPeopleInfoPresenterFactory create(
      Provider<SchoolPeopleInfoContract.Model> modelProvider,
      Provider<SchoolPeopleInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SchoolPeopleInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without the error handler. Callers who use this method directly must set
   * rxErrorHandler themselves if the presenter needs it.
   */
  public static SchoolPeopleInfoPresenter newInstance(SchoolPeopleInfoContract.Model model,
      SchoolPeopleInfoContract.View view) {
    return new SchoolPeopleInfoPresenter(model, view);
  }
}
