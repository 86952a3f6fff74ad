/*
 * Dagger members injector for SchoolManagerPresenter that fills only its rxErrorHandler field.
 * injectMembers fetches a handler from the provider on every call and hands it to the static
 * injectErrorHandler.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.SchoolManagerPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchoolManagerPresenterMembersInjector implements MembersInjector<SchoolManagerPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public SchoolManagerPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<SchoolManagerPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new SchoolManagerPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolManagerPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * The static form lets callers set the field with a handler they already hold. The annotation
   * records the fully qualified name of the field it writes.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SchoolManagerPresenter.rxErrorHandler")
  public static void injectErrorHandler(SchoolManagerPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
