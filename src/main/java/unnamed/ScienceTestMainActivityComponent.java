/*
 * Declares the injection graph shared by three ability-exam screens: a main screen, an empty-state
 * screen and a result screen. Its builder takes the app component and the view that the presenter
 * reports to.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.ScienceTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainEmptyActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestResultActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The graph of the ability-exam screens (ScienceTestMainComponent builds it).
 */
public interface ScienceTestMainActivityComponent {
    /**
     * Each screen type has its own inject method, so all three can use one graph.
     */
    void inject(ScienceTestMainActivity activity);

    void injectEmptyActivity(ScienceTestMainEmptyActivity activity);

    void injectResultActivity(ScienceTestResultActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ScienceTestMainContract.View view);

        ScienceTestMainActivityComponent build();
    }
}
