package unnamed;

import com.edu.dzxc.mvp.ui.activity.PasswordActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects PasswordActivity; the view is bound when the component is built.
 */
public interface PasswordComponent {
    void inject(PasswordActivity activity);

    interface Builder {
        Builder view(BaseContract.BaseView view);

        Builder appComponent(AppComponent appComponent);

        PasswordComponent build();
    }
}
