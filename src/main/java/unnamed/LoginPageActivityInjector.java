/*
 * Injects the presenter into LoginPageActivity for Dagger. Only the held provider is kept, and the
 * base-activity injector does the assignment.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginPageActivityInjector implements MembersInjector<LoginPageActivity> {
    /**
     * Only the provider is stored, not a presenter, so each injection can receive a different
     * instance.
     */
    public final Provider<LoginPresenter> presenterProvider;

    public LoginPageActivityInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns the MembersInjector interface type, so callers need only injectMembers.
     */
    public static MembersInjector<LoginPageActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginPageActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginPageActivity instance) {
        // Gets a presenter from the provider on every call and sets it on the activity through
        // BaseActivity_MembersInjector.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
