/*
 * Injects LoginFragment by passing a LoginPresenter from presenterProvider to the base fragment's
 * presenter injector. create is the static entry that builds the injector from the provider.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  public final Provider<LoginPresenter> presenterProvider;

  public LoginFragmentMembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginFragmentMembersInjector(presenterProvider);
    }

  @Override
  public void injectMembers(LoginFragment instance) {
    // get runs once per injection; whether it yields a new presenter depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
