package unnamed;

import dagger.BindsInstance;

import com.jess.arms.di.component.AppComponent;

import com.edu.dzxc.mvp.ui.activity.AddSchoolActivity;

/**
 * Screen-scoped component. It uses AddSchoolModule and depends on AppComponent.
 */
@ComponentScope
@Component2(modules = AddSchoolModule.class,dependencies = AppComponent.class )
public interface AddSchoolComponent {
    void inject(AddSchoolActivity addSchool);

    /**
     * Both view and appComponent must be supplied before build().
     */
    @Component2.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddSchoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddSchoolComponent build();
    }
}
