/*
 * Declares the scoped injection component for StudentDemandActivity, whose Builder takes a
 * StudentDemandContract.StudentDemandView bound as an instance and an AppComponent dependency
 * before build.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

import com.edu.dzxc.mvp.ui.activity.StudentDemandActivity;

@ComponentScope
@Component2(modules = StudentDemandModule.class, dependencies = AppComponent.class)
public interface StudentDemandComponent {
    void inject(StudentDemandActivity activity);

    @Component2.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudentDemandContract.StudentDemandView view);

        Builder appComponent(AppComponent appComponent);

        StudentDemandComponent build();
    }
}
