package unnamed;

import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;

public final class LoginPageActivityInjector implements MembersInjector<LoginPageActivity> {
    public final Provider2<LoginPresenter> presenterProvider;

    public LoginPageActivityInjector(Provider2<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginPageActivity> create(Provider2<LoginPresenter> presenterProvider) {
        return new LoginPageActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginPageActivity instance) {
        // Gets a presenter from the provider on every call and sets it on the activity through
        // AnswerMembers.
        AnswerMembers.injectPresenter(instance, presenterProvider.get());
    }
}
