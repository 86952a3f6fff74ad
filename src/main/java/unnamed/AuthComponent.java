package unnamed;

import com.edu.dzxc.mvp.ui.activity.AuthCoachActivity;
import com.edu.dzxc.mvp.ui.activity.AuthCoachResultActivity;
import com.edu.dzxc.mvp.ui.activity.AuthSchoolActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The component of the three auth screens; DaggerAuthComponent builds it. The view is bound when
 * the component is built.
 */
@ComponentScope
public interface AuthComponent {
    void inject(AuthCoachActivity activity);

    void inject(AuthCoachResultActivity activity);

    void inject(AuthSchoolActivity activity);

    interface Builder {
        Builder view(CertificationContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        AuthComponent build();
    }
}
