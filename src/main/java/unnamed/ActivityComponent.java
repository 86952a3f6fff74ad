/*
 * Declares a scoped dependency-injection component with one injection method per activity. Its
 * Builder needs a view and an AppComponent before build() returns the component.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.AccountSecurityActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.RegSchoolActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of the screens on RegUserPresenter (school and coach sign-up, account security).
 */
@ComponentScope
public interface ActivityComponent {
    void injectRegSchool(RegSchoolActivity activity);

    void inject(RegCoachActivity activity);

    void injectAccountSecurity(AccountSecurityActivity activity);

    interface Builder {
        Builder view(RegCoachView.View2 view);

        Builder appComponent(AppComponent appComponent);

        ActivityComponent build();
    }
}
