/*
 * A Dagger component, scoped with ComponentScope and depending on AppComponent, that injects the
 * two coach image activities. Its builder needs the app component and binds the contract view
 * instance so the image module can use it.
 */
package unnamed;

import dagger.BindsInstance;

import com.jess.arms.di.component.AppComponent;
import dagger.Component;

import com.edu.dzxc.mvp.ui.activity.CoachAddImageActivity;
import com.edu.dzxc.mvp.ui.activity.CoachImageActivity;

@ComponentScope
@Component(dependencies = {AppComponent.class}, modules = {CoachImageModule.class})
public interface CoachImageComponent {

    // Delegates to the generated builder.
    static DaggerCoachImageComponent.Builder builder() {
        return DaggerCoachImageComponent.builder();
    }

    @Component.Builder
    public interface Builder {
        CoachImageComponent build();

        Builder appComponent(AppComponent appComponent);

        @BindsInstance
        Builder module(CoachImageContract.View view);
    }

    void injectAddImageActivity(CoachAddImageActivity coachAddImageActivity);

    void injectImageActivity(CoachImageActivity coachImageActivity);
}
