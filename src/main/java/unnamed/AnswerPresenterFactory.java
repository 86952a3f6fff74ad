/*
 * Builds AnswerPresenter instances for Dagger: the constructor and create only store eleven
 * providers, and each get() call builds a new presenter from the model and view, then fills its
 * members in two passes. The first pass goes through PresenterInjector (error handler,
 * application, image loader, app manager). The second goes through AnswerPresenterInjector with
 * its own providers (application, image loader and app manager again, then the answer and question
 * adapters). Every provider is asked afresh on each get(); whether that yields shared objects
 * depends on how each provider is bound.
 */
package unnamed;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import android.app.Application;

import com.edu.dzxc.mvp.presenter.AnswerPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerPresenterFactory implements Factory<AnswerPresenter> {
  public final Provider<AnswerContract2.AnswerModel2> modelProvider;

  public final Provider<AnswerContract2.View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoaderManager> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Second Application provider, used only by AnswerPresenterInjector; it is separate from
   * applicationProvider and need not return the same object.
   */
  public final Provider<Application> applicationProvider2;

  public final Provider<ImageLoaderManager> imageLoaderProvider2;

  public final Provider<AppManager> appManagerProvider2;

  /**
   * Adapters are given only to AnswerPresenterInjector and are set after all other members.
   */
  public final Provider<AnswerAdapter> answerAdapterProvider;

  public final Provider<QuestionAdapter2> questionAdapterProvider;

  public AnswerPresenterFactory(Provider<AnswerContract2.AnswerModel2> modelProvider,
      Provider<AnswerContract2.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider2,
      Provider<ImageLoaderManager> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2, Provider<AnswerAdapter> answerAdapterProvider,
      Provider<QuestionAdapter2> questionAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider2 = applicationProvider2;
    this.imageLoaderProvider2 = imageLoaderProvider2;
    this.appManagerProvider2 = appManagerProvider2;
    this.answerAdapterProvider = answerAdapterProvider;
    this.questionAdapterProvider = questionAdapterProvider;
  }

  public static AnswerPresenterFactory create(
      Provider<AnswerContract2.AnswerModel2> modelProvider,
      Provider<AnswerContract2.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider2,
      Provider<ImageLoaderManager> imageLoaderProvider2,
      Provider<AppManager> appManagerProvider2, Provider<AnswerAdapter> answerAdapterProvider,
      Provider<QuestionAdapter2> questionAdapterProvider) {
    return new AnswerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, applicationProvider2, imageLoaderProvider2, appManagerProvider2, answerAdapterProvider, questionAdapterProvider);
  }

  /**
   * Static so a presenter can be built without the factory, but it only runs the constructor: a
   * presenter made here alone has none of the injected members set.
   */
  public static AnswerPresenter provideAnswerPresenter(AnswerContract2.AnswerModel2 model,
      AnswerContract2.View view) {
    return new AnswerPresenter(model, view);
  }

  @Override
  public AnswerPresenter get() {
    // Construction must come first, since every injector call below writes into this instance.
    AnswerPresenter instance = provideAnswerPresenter(modelProvider.get(), viewProvider.get());
      PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      PresenterInjector.injectApplication(instance, applicationProvider.get());
      PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
      PresenterInjector.injectAppManager(instance, appManagerProvider.get());
      // Runs after the PresenterInjector calls, so any field both passes write ends up holding the
      // value from the second set of providers.
      AnswerPresenterInjector.injectApplication(instance, applicationProvider2.get());
      AnswerPresenterInjector.injectImageLoader(instance, imageLoaderProvider2.get());
      AnswerPresenterInjector.injectAppManager(instance, appManagerProvider2.get());
      AnswerPresenterInjector.injectAnswerAdapter(instance, answerAdapterProvider.get());
      AnswerPresenterInjector.injectQuestionAdapter(instance, questionAdapterProvider.get());
      return instance;
  }
}
