package unnamed;

import com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets mErrorHandler on a presenter after it has been constructed.
 */
public final class SchoolPeoplePresenterInjector implements MembersInjector<SchoolPeoplePresenter> {
  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public SchoolPeoplePresenterInjector(Provider2<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SchoolPeoplePresenter> create(
      Provider2<RxErrorHandler> errorHandlerProvider) {
    return new SchoolPeoplePresenterInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolPeoplePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static, so factories can set the field without an injector instance. The annotation names the
   * field being written.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter.mErrorHandler")
  public static void injectErrorHandler(SchoolPeoplePresenter instance, RxErrorHandler errorHandler) {
    // Assigns the handler as given, including null.
    instance.mErrorHandler = errorHandler;
  }
}
