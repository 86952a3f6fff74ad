/*
 * Dagger factory that builds a QuestionAdapter from a mistakes model and a list of MyAnswer
 * entries. Each get reads both providers afresh and passes the values through provideAnswerList to
 * AnswerModule.provideQuestionAdapter, so any caching belongs to whatever wraps this factory.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

public final class AnswerListFactory implements Factory<QuestionAdapter> {
  public final Provider<MistakesExerciseContract.MistakesModel> contractProvider;

  public final Provider<List<MyAnswer>> answersProvider;

  public AnswerListFactory(Provider<MistakesExerciseContract.MistakesModel> contractProvider,
      Provider<List<MyAnswer>> answersProvider) {
    this.contractProvider = contractProvider;
    this.answersProvider = answersProvider;
  }

  @Override
  public QuestionAdapter get() {
    return provideAnswerList(contractProvider.get(), answersProvider.get());
  }

  public static AnswerListFactory create(Provider<MistakesExerciseContract.MistakesModel> contractProvider,
      Provider<List<MyAnswer>> answersProvider) {
    return new AnswerListFactory(contractProvider, answersProvider);
  }

  public static QuestionAdapter provideAnswerList(MistakesExerciseContract.MistakesModel contract,
      List<MyAnswer> answers) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(AnswerModule.provideQuestionAdapter(contract, answers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
