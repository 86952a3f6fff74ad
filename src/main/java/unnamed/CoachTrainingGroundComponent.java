package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;
import dagger.Component;

import com.edu.dzxc.mvp.ui.activity.CoachTrainingGroundActivity;

@ComponentScope
@Component(modules = CoachTrainingGroundModule.class, dependencies = AppComponent.class)
public interface CoachTrainingGroundComponent {
    void inject(CoachTrainingGroundActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed view injectable; build() needs it and appComponent both set first.
         */
        @BindsInstance
        Builder module(TrainingGroundContract.TrainingGroundView view);

        Builder appComponent(AppComponent appComponent);

        CoachTrainingGroundComponent build();
    }
}
