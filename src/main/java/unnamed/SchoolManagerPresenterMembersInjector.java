package unnamed;

import com.edu.dzxc.mvp.presenter.SchoolManagerPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SchoolManagerPresenterMembersInjector implements InstanceInjector<SchoolManagerPresenter> {
  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public SchoolManagerPresenterMembersInjector(Provider2<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static InstanceInjector<SchoolManagerPresenter> create(Provider2<RxErrorHandler> errorHandlerProvider) {
    return new SchoolManagerPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SchoolManagerPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Assigns mErrorHandler directly from another package, so the field must stay public; the
   * annotation names its full path, so a rename must be mirrored here.
   */
  @InjectedField("com.edu.dzxc.mvp.presenter.SchoolManagerPresenter.mErrorHandler")
  public static void injectErrorHandler(SchoolManagerPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
