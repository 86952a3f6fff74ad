package unnamed;

import com.edu.dzxc.mvp.model.entity.SimulationTestAnswerBean;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Factory;

/**
 * A new, empty answer list of the simulation test on each get(); the presenter fills it with one
 * entry per question.
 */
public final class SimulationAnswersFactory implements Factory<List<SimulationTestAnswerBean>> {
    public static final SimulationAnswersFactory INSTANCE = new SimulationAnswersFactory();

    public static SimulationAnswersFactory create() {
        return INSTANCE;
    }

    @Override
    public List<SimulationTestAnswerBean> get() {
        return new ArrayList<>();
    }
}
