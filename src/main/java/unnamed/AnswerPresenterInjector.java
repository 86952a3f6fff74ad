/*
 * Static setters, each writing one ready-made object into one distinct field of an existing
 * AnswerPresenter. They keep no state, so the calls can come in any order.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.AnswerPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields that AnswerPresenter declares itself (AnswerPresenterFactory calls it
 * after PresenterInjector has set the base ones).
 */
public final class AnswerPresenterInjector {

  /**
   * In each method the field named in the annotation string is the same field the method assigns.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.AnswerPresenter.application")
  public static void injectApplication(AnswerPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.AnswerPresenter.imageLoader")
  public static void injectImageLoader(AnswerPresenter instance, ImageLoaderManager imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.AnswerPresenter.dataManager")
  public static void injectAppManager(AnswerPresenter instance, AppManager appManager) {
    // The AppManager argument is stored in the presenter's dataManager field.
    instance.dataManager = appManager;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.AnswerPresenter.questionAdapter")
  public static void injectAnswerAdapter(AnswerPresenter instance, AnswerAdapter answerAdapter) {
    // The AnswerAdapter goes into questionAdapter.
    instance.questionAdapter = answerAdapter;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.AnswerPresenter.answerCache")
  public static void injectQuestionAdapter(AnswerPresenter instance, QuestionAdapter2 questionAdapter) {
    // The QuestionAdapter2 argument, named questionAdapter, is stored in answerCache rather than
    // in questionAdapter.
    instance.answerCache = questionAdapter;
  }
}
