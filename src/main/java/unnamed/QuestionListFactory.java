/*
 * Dagger factory for the question list that keeps no state: create() always returns the single
 * instance held by InstanceHolder, and each get() asks QuestionModule.provideQuestionList again,
 * failing with a NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.Question;

import java.util.List;

public final class QuestionListFactory implements Factory<List<Question>> {

    public static QuestionListFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static so callers can obtain the list without a factory instance.
     */
    public static List<Question> provideQuestionList() {
        return Preconditions.checkNotNull(
                QuestionModule.provideQuestionList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<Question> get() {
        return provideQuestionList();
    }

    // Lazily created shared instance
    public static final class InstanceHolder {
        public static final QuestionListFactory INSTANCE = new QuestionListFactory();

        public static QuestionListFactory getInstance() {
            return INSTANCE;
        }
    }
}
