package unnamed;

import com.edu.dzxc.mvp.ui.activity.LoginActivity;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Component of the code login: LoginFragment and its two host screens, each with a LoginPresenter.
 */
public interface LoginComponent {
    void inject(LoginFragment fragment);

    void inject(LoginActivity activity);

    void inject(LoginPageActivity activity);

    interface Builder {
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
