package unnamed;

import com.edu.dzxc.mvp.presenter.SchoolPeopleInfoPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchoolPeopleInfoPresenterFactory implements BindingFactory<SchoolPeopleInfoPresenter> {
  public final Provider2<SchoolPeopleInfoContract.Model> modelProvider;

  public final Provider2<SchoolPeopleInfoContract.View> viewProvider;

  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public SchoolPeopleInfoPresenterFactory(Provider2<SchoolPeopleInfoContract.Model> modelProvider,
      Provider2<SchoolPeopleInfoContract.View> viewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SchoolPeopleInfoPresenter get() {
    // Each get() builds a new presenter. The error handler is set only after construction, so the
    // constructor cannot use it.
    SchoolPeopleInfoPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SchoolPeopleInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static SchoolPeopleInfoPresenterFactory create(
      Provider2<SchoolPeopleInfoContract.Model> modelProvider,
      Provider2<SchoolPeopleInfoContract.View> viewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider) {
    return new SchoolPeopleInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Skips field injection: a presenter made only through newInstance has no error handler set.
   */
  public static SchoolPeopleInfoPresenter newInstance(SchoolPeopleInfoContract.Model model,
      SchoolPeopleInfoContract.View view) {
    return new SchoolPeopleInfoPresenter(model, view);
  }
}
