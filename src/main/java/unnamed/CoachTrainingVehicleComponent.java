/*
 * Component that injects CoachTrainingVehicleActivity from CoachTrainingVehicleModule and
 * AppComponent; its builder needs the AppComponent and the screen's view before build.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import dagger.BindsInstance;

import com.edu.dzxc.mvp.ui.activity.CoachTrainingVehicleActivity;

@ComponentScope
@Component2(modules = {CoachTrainingVehicleModule.class}, dependencies = AppComponent.class)
public interface CoachTrainingVehicleComponent {

    void inject(CoachTrainingVehicleActivity activity);

    @Component2.Builder
    interface Builder {

        Builder appComponent(AppComponent appComponent);
        /**
         * The given view object itself becomes a binding.
         */
        @BindsInstance
        Builder view(CoachTrainingVehicleContract.View view);
        CoachTrainingVehicleComponent build();
    }

}
