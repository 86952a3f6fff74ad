/*
 * Supplies a QuestionAdapter2 by passing the view and answer list from its providers to
 * ExamModule.provideQuestionAdapter, reading both providers on every get().
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import javax.inject.Provider;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

public final class ExamModelFactory implements Factory<QuestionAdapter2> {
  public final Provider<AnswerContract2.AnswerView> viewProvider;
  public final Provider<List<MyAnswer>> answersProvider;

  public ExamModelFactory(
      Provider<AnswerContract2.AnswerView> viewProvider,
      Provider<List<MyAnswer>> answersProvider) {
    this.viewProvider = viewProvider;
    this.answersProvider = answersProvider;
  }

  public static ExamModelFactory create(
      Provider<AnswerContract2.AnswerView> viewProvider,
      Provider<List<MyAnswer>> answersProvider) {
    return new ExamModelFactory(viewProvider, answersProvider);
  }

  /**
   * If ExamModule.provideQuestionAdapter returns null, this throws a NullPointerException with the
   * given message instead of returning null.
   */
  public static QuestionAdapter2 provideModel(
      AnswerContract2.AnswerView view, List<MyAnswer> answers) {
    return Preconditions.checkNotNull(
        ExamModule.provideQuestionAdapter(view, answers),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuestionAdapter2 get() {
    return provideModel(viewProvider.get(), answersProvider.get());
  }
}
