/*
 * A Dagger component that injects the sparring service activity. It is built from AppComponent
 * plus a contract view bound for the sparring module.
 */
package unnamed;

import dagger.BindsInstance;

import com.jess.arms.di.component.AppComponent;
import dagger.Component;

import com.edu.dzxc.mvp.ui.activity.CoachSparringServiceActivity;

@ComponentScope
@Component(dependencies = {AppComponent.class}, modules = {CoachSparringModule.class})
public interface CoachSparringComponent {

    @Component.Builder
    public interface Builder {
        CoachSparringComponent build();

        Builder appComponent(AppComponent appComponent);

        /**
         * Binds the given view instance straight into the graph.
         */
        @BindsInstance
        Builder module(CoachSparringServiceContract.View view);
    }

    void injectSparringService(CoachSparringServiceActivity coachSparringServiceActivity);
}
