package unnamed;

import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

/**
 * Activity-scoped component of the study plan screen. Building it needs the view, bound as an
 * instance, and the app component.
 */
@ComponentScope
@Component2(modules = StudyPlanBindingModule.class, dependencies = AppComponent.class)
public interface StudyPlanComponent {
    void inject(StudyPlanActivity activity);

    static Builder builder() {
        return DaggerStudyPlanComponent.builder();
    }

    @Component2.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyPlanContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyPlanComponent build();
    }
}
