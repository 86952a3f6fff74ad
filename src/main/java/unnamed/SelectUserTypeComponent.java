package unnamed;

import com.edu.dzxc.mvp.ui.activity.SelectUserTypeActivity;

/**
 * Injects SelectUserTypeActivity from SelectUserTypeModule plus what AppComponent exposes.
 */
@ActivityScope
@Component2(modules = {SelectUserTypeModule.class}, dependencies = AppComponent.class)
public interface SelectUserTypeComponent {
    void inject(SelectUserTypeActivity activity);

    @Component2.Builder
    interface Builder {
        /**
         * The activity module is supplied as a bound instance rather than built by a module.
         */
        @BindsInstance
        Builder activityModule(ActivityModule.Builder activityModule);
        Builder appComponent(AppComponent appComponent);
        SelectUserTypeComponent build();
    }
}
