/*
 * A Dagger factory for the simulation test's answer-grid adapter. Each get() builds a new
 * SimulationAdapter from the provided view and the provided answer list, and the adapter keeps
 * that list by reference.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.SimulationTestAnswerBean;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the answer sheet adapter of the simulation test from the view and the answer list.
 */
public final class SimulationAdapterFactory implements Factory<SimulationAdapter> {
    public final Provider<ExamResultContract2.ExamResultView> viewProvider;
    public final Provider<List<SimulationTestAnswerBean>> answersProvider;

    public SimulationAdapterFactory(Provider<ExamResultContract2.ExamResultView> viewProvider,
            Provider<List<SimulationTestAnswerBean>> answersProvider) {
        this.viewProvider = viewProvider;
        this.answersProvider = answersProvider;
    }

    @Override
    public SimulationAdapter get() {
        // Each call builds a new adapter. Whether it shares a list with other objects depends on
        // whether the list provider is scoped.
        return new SimulationAdapter(viewProvider.get(), answersProvider.get());
    }

    public static SimulationAdapterFactory create(Provider<ExamResultContract2.ExamResultView> viewProvider,
            Provider<List<SimulationTestAnswerBean>> answersProvider) {
        // This only stores the two providers and calls neither of them.
        return new SimulationAdapterFactory(viewProvider, answersProvider);
    }
}
