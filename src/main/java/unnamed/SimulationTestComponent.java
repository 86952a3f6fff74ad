package unnamed;

import com.edu.dzxc.mvp.ui.activity.SimulationTestActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The graph of the simulation test screen (SimulationTestComponentImpl builds it).
 */
public interface SimulationTestComponent {
    void inject(SimulationTestActivity activity);

    interface Builder {
        Builder setView(ExamResultContract2.ExamResultView view);

        Builder setAppComponent(AppComponent appComponent);

        SimulationTestComponent build();
    }
}
