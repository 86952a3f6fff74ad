package unnamed;

import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The graph of the simulation-test main screen (SimulationTestMainComponent builds it).
 */
public interface SimulationTestMainComponentApi {
    void inject(SimulationTestMainActivity activity);

    interface Builder {
        Builder withView(SimulationTestMainContract.View view);

        Builder withAppComponent(AppComponent appComponent);

        SimulationTestMainComponentApi build();
    }
}
