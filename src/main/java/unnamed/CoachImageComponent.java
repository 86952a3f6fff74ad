package unnamed;

import com.edu.dzxc.mvp.ui.activity.CoachAddImageActivity;
import com.edu.dzxc.mvp.ui.activity.CoachImageActivity;

/**
 * One component covers two activities, which share the module and the view bound at build time.
 */
@ComponentScope
@zs(dependencies = {y6.class}, modules = {CoachImageModule.class})
public interface CoachImageComponent {

    @zs.a
    public interface Builder {
        CoachImageComponent build();

        Builder appComponent(y6 appComponent);

        /**
         * The view is bound into the graph directly when the component is built.
         */
        @MethodOrParameterAnnotation
        Builder module(CoachImageContract.View view);
    }

    void injectAddImageActivity(CoachAddImageActivity coachAddImageActivity);

    void injectImageActivity(CoachImageActivity coachImageActivity);
}
