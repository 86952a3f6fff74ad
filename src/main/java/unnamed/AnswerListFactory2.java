/*
 * Dagger factory for the exam answer adapter: get() pulls the current view and answer list from
 * their providers, hands them to DialogModule.provideAnswerAdapter and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * Provider of the answer adapter built by DialogModule from the view and the answer list.
 */
public final class AnswerListFactory2 implements Factory<ExamAdapter> {
    public final Provider<AnswerContract.View2> view;

    public final Provider<List<MyAnswer>> answers;

    public AnswerListFactory2(Provider<AnswerContract.View2> view,
            Provider<List<MyAnswer>> answers) {
        this.view = view;
        this.answers = answers;
    }

    @Override
    public ExamAdapter get() {
        return provideAnswerModel(view.get(), answers.get());
    }

    public static AnswerListFactory2 create(Provider<AnswerContract.View2> view,
            Provider<List<MyAnswer>> answers) {
        return new AnswerListFactory2(view, answers);
    }

    public static ExamAdapter provideAnswerModel(AnswerContract.View2 view, List<MyAnswer> answers) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null, so get() throws instead of giving null to an injection site.
        return Preconditions.checkNotNull(DialogModule.provideAnswerAdapter(view, answers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
