/*
 * Dagger factory that forwards to QuestionTypeModule's static provider, so each get() returns
 * whatever list the module builds, and a null result raises NullPointerException. create() returns
 * one shared stateless instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.edu.dzxc.mvp.model.entity.QuestionType;

import java.util.List;

/**
 * The question-type list of QuestionTypeModule; each get() asks the module for a new list.
 */
public final class QuestionTypesFactory implements Factory<List<QuestionType>> {
  @Override
  public List<QuestionType> get() {
    return provideQuestionTypes();
  }

  public static QuestionTypesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<QuestionType> provideQuestionTypes() {
    return Preconditions.checkNotNull(QuestionTypeModule.provideQuestionTypes(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Held in a nested class, so the single instance is only built on the first create().
   */
  public static final class InstanceHolder {
    public static final QuestionTypesFactory INSTANCE = new QuestionTypesFactory();
  }
}
