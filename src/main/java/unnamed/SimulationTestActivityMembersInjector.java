package unnamed;

import com.edu.dzxc.mvp.ui.activity.SimulationTestActivity;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the answer sheet adapter of SimulationTestActivity (its presenter is set through
 * BaseActivity_MembersInjector).
 */
public final class SimulationTestActivityMembersInjector {

    @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.SimulationTestActivity.answerAdapter")
    public static void injectAnswerAdapter(SimulationTestActivity instance, SimulationAdapter answerAdapter) {
        instance.answerAdapter = answerAdapter;
    }
}
