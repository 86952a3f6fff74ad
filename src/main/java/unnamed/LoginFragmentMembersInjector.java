package unnamed;

import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;

public final class LoginFragmentMembersInjector implements FieldsInjector<LoginFragment> {
  public final Provider2<LoginPresenter> presenterProvider;

  public LoginFragmentMembersInjector(Provider2<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static FieldsInjector<LoginFragment> create(
      Provider2<LoginPresenter> presenterProvider) {
    return new LoginFragmentMembersInjector(presenterProvider);
    }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Only the presenter is injected, through the base fragment injector, and it is fetched anew
    // on each call.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
