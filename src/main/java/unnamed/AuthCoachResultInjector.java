/*
 * Dagger members injector for AuthCoachResultActivity: it keeps one AuthPresenter provider and, on
 * injectMembers, hands the provided presenter to the base activity's presenter field.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;

import com.edu.dzxc.mvp.presenter.AuthPresenter;
import com.edu.dzxc.mvp.ui.activity.AuthCoachResultActivity;

public final class AuthCoachResultInjector implements MembersInjector<AuthCoachResultActivity> {
  public final Provider<AuthPresenter> authPresenterProvider;

  public AuthCoachResultInjector(Provider<AuthPresenter> authPresenterProvider) {
    this.authPresenterProvider = authPresenterProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, hiding the concrete class from callers.
   */
  public static MembersInjector<AuthCoachResultActivity> create(
      Provider<AuthPresenter> authPresenterProvider) {
    return new AuthCoachResultInjector(authPresenterProvider);
  }

  @Override
  public void injectMembers(AuthCoachResultActivity instance) {
      // The presenter is set through BaseActivity_MembersInjector; the provider is asked again on every
      // injectMembers call.
      BaseActivity_MembersInjector.injectMPresenter(instance, authPresenterProvider.get());
  }
}
