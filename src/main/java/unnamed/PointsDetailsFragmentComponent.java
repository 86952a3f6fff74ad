/*
 * Dagger component for the points-details fragment. It gets app-wide objects from AppComponent and
 * its bindings from PointsDetailsModule, and its builder takes the view before build(), so the
 * graph can hand that view to the presenter.
 */
package unnamed;

import dagger.BindsInstance;

import com.jess.arms.di.component.AppComponent;
import dagger.Component;

import com.edu.dzxc.mvp.ui.fragment.PointsDetailsFragment;

/**
 * The points-details fragment's component, built by hand in PointsDetailsComponent.
 */
@ComponentScope
@Component(dependencies = {AppComponent.class}, modules = {PointsDetailsModule.class})
public interface PointsDetailsFragmentComponent {

    void injectFragment(PointsDetailsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PointsDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        PointsDetailsFragmentComponent build();
    }
}
