/*
 * Injects an RxErrorHandler into a SchoolPeoplePresenter's rxErrorHandler field for Dagger. The
 * held provider is queried on each injection call.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchoolPeoplePresenterInjector implements MembersInjector<SchoolPeoplePresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public SchoolPeoplePresenterInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SchoolPeoplePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SchoolPeoplePresenterInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolPeoplePresenter instance) {
    // A new handler value is pulled from the provider on each call and passed to the static
    // setter.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The annotation names the field this setter fills. The method is static, so callers can inject
   * a handler without creating this injector.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SchoolPeoplePresenter.rxErrorHandler")
  public static void injectErrorHandler(SchoolPeoplePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
