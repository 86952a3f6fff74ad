package unnamed;

import com.edu.dzxc.mvp.ui.activity.CoachSparringServiceActivity;

/**
 * One component per screen. It depends on the app component and gets the view through the builder.
 */
@ComponentScope
@zs(dependencies = {y6.class}, modules = {CoachSparringModule.class})
public interface CoachSparringComponent {

    @zs.a
    public interface Builder {
        CoachSparringComponent build();

        Builder appComponent(y6 appComponent);

        @MethodOrParameterAnnotation
        Builder module(CoachSparringServiceContract.View view);
    }

    void injectSparringService(CoachSparringServiceActivity coachSparringServiceActivity);
}
