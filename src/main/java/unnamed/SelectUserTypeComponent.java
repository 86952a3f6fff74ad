package unnamed;

import com.jess.arms.di.component.AppComponent;

import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;

/**
 * Injects SelectUserTypeActivity from SelectUserTypeModule plus what AppComponent exposes.
 */
public interface SelectUserTypeComponent {
    void inject(SelectUserTypeActivity activity);
    interface Builder {
        /**
         * The activity module is supplied as a bound instance rather than built by a module.
         */
        Builder activityModule(ActivityModule.Builder activityModule);
        Builder appComponent(AppComponent appComponent);
        SelectUserTypeComponent build();
    }
}
