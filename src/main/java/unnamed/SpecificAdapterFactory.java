/*
 * Supplies SpecificAdapter on every get() by passing the presenter and the question-type list from
 * their providers to QuestionTypeModule.provideQuestionAdapter.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.edu.dzxc.mvp.model.entity.QuestionType;

import java.util.List;

/**
 * Builds a SpecificAdapter from QuestionTypeModule with the view and the question-type list.
 */
public final class SpecificAdapterFactory implements Factory<SpecificAdapter> {
  public final Provider<QuestionContract.QuestionPresenter> viewProvider;

  public final Provider<List<QuestionType>> questionTypesProvider;

  public SpecificAdapterFactory(Provider<QuestionContract.QuestionPresenter> viewProvider,
      Provider<List<QuestionType>> questionTypesProvider) {
    this.viewProvider = viewProvider;
    this.questionTypesProvider = questionTypesProvider;
  }

  @Override
  public SpecificAdapter get() {
    return provideQuestionAdapter(viewProvider.get(), questionTypesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers.
   */
  public static SpecificAdapterFactory create(Provider<QuestionContract.QuestionPresenter> viewProvider,
      Provider<List<QuestionType>> questionTypesProvider) {
    return new SpecificAdapterFactory(viewProvider, questionTypesProvider);
  }

  /**
   * Static route to the module method, also used by get(). A null from the module throws a
   * NullPointerException carrying the given message instead of reaching the graph.
   */
  public static SpecificAdapter provideQuestionAdapter(QuestionContract.QuestionPresenter view, List<QuestionType> questionTypes) {
    return Preconditions.checkNotNull(QuestionTypeModule.provideQuestionAdapter(view, questionTypes), "Cannot return null from a non-@Nullable @Provides method");
  }
}
