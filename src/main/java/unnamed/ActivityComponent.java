package unnamed;

import com.edu.dzxc.mvp.ui.activity.AccountSecurityActivity;
import com.edu.dzxc.mvp.ui.activity.RegCoachActivity;
import com.edu.dzxc.mvp.ui.activity.RegSchoolActivity;

@i1
@zs(dependencies = y6.class, modules = RegisterModule.class)
public interface ActivityComponent {
    void injectRegSchool(RegSchoolActivity activity);
    void injectRegCoach(RegCoachActivity activity);

    void injectAccountSecurity(AccountSecurityActivity activity);

    /**
     * Both setters return the builder, so calls can be chained before build().
     */
    @zs.a
    interface Builder {
        @kc
        Builder setModule(RegisterContract.View module);
        ActivityComponent build();
        Builder setAppComponent(AppComponent appComponent);
    }
}
