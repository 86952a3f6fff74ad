/*
 * Creates BestScorePresenter for dependency injection. It holds eleven providers. Each get call
 * builds a new presenter from the model and view providers, then assigns the other nine providers'
 * values to presenter fields. Each provider's get is called exactly once per presenter, so whether
 * two presenters share a dependency depends only on how that provider is scoped.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.BestScorePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BestScorePresenterFactory implements Factory<BestScorePresenter> {
 public final Provider<ExamScoreContract.Model> modelProvider;
 public final Provider<ExamScoreContract.View2> viewProvider;
 public final Provider<RxErrorHandler> errorHandlerProvider;
 public final Provider<Application> applicationProvider;
 public final Provider<ImageLoaderManager> imageLoaderProvider;
 public final Provider<AppManager> dataProvider;
 /**
  * These four "second" providers have the same types as the four before them but fill different
  * presenter fields. Swapping same-typed arguments in the constructor or in create still compiles.
  */
 public final Provider<RxErrorHandler> secondErrorHandlerProvider;
 public final Provider<Application> secondApplicationProvider;
 public final Provider<ImageLoaderManager> secondImageLoaderProvider;
 public final Provider<AppManager> secondDataProvider;
 /**
  * Supplies the HistoryScoreAdapter that get stores in the presenter's scoreCache field.
  */
 public final Provider<HistoryScoreAdapter> navigatorProvider;

 public BestScorePresenterFactory(
     Provider<ExamScoreContract.Model> modelProvider,
     Provider<ExamScoreContract.View2> viewProvider,
     Provider<RxErrorHandler> errorHandlerProvider,
     Provider<Application> applicationProvider,
     Provider<ImageLoaderManager> imageLoaderProvider,
     Provider<AppManager> dataProvider,
     Provider<RxErrorHandler> secondErrorHandlerProvider,
     Provider<Application> secondApplicationProvider,
     Provider<ImageLoaderManager> secondImageLoaderProvider,
     Provider<AppManager> secondDataProvider,
     Provider<HistoryScoreAdapter> navigatorProvider) {
  this.modelProvider = modelProvider;
  this.viewProvider = viewProvider;
  this.errorHandlerProvider = errorHandlerProvider;
  this.applicationProvider = applicationProvider;
  this.imageLoaderProvider = imageLoaderProvider;
  this.dataProvider = dataProvider;
  this.secondErrorHandlerProvider = secondErrorHandlerProvider;
  this.secondApplicationProvider = secondApplicationProvider;
  this.secondImageLoaderProvider = secondImageLoaderProvider;
  this.secondDataProvider = secondDataProvider;
  this.navigatorProvider = navigatorProvider;
 }

 /**
  * Takes the same arguments in the same order as the constructor and only forwards them.
  */
 public static BestScorePresenterFactory create(
     Provider<ExamScoreContract.Model> modelProvider,
     Provider<ExamScoreContract.View2> viewProvider,
     Provider<RxErrorHandler> errorHandlerProvider,
     Provider<Application> applicationProvider,
     Provider<ImageLoaderManager> imageLoaderProvider,
     Provider<AppManager> dataProvider,
     Provider<RxErrorHandler> secondErrorHandlerProvider,
     Provider<Application> secondApplicationProvider,
     Provider<ImageLoaderManager> secondImageLoaderProvider,
     Provider<AppManager> secondDataProvider,
     Provider<HistoryScoreAdapter> navigatorProvider) {
  return new BestScorePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, dataProvider, secondErrorHandlerProvider, secondApplicationProvider, secondImageLoaderProvider, secondDataProvider, navigatorProvider);
 }

 /**
  * Only runs the constructor. A presenter made here directly has none of the fields that get fills
  * in.
  */
 public static BestScorePresenter newInstance(ExamScoreContract.Model model, ExamScoreContract.View2 view) {
  return new BestScorePresenter(model, view);
 }

 /**
  * The constructor runs first and the field assignments come after, so the presenter's constructor
  * cannot see any of the assigned fields.
  */
 @Override
 public BestScorePresenter get() {
  BestScorePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
  instance.errorHandler = errorHandlerProvider.get();
  instance.application = applicationProvider.get();
  instance.imageLoader = imageLoaderProvider.get();
  instance.appManager = dataProvider.get();
  instance.rxErrorHandler = secondErrorHandlerProvider.get();
  instance.applicationContext = secondApplicationProvider.get();
  instance.imageLoaderRef = secondImageLoaderProvider.get();
  instance.appManagerRef = secondDataProvider.get();
  instance.scoreCache = navigatorProvider.get();
  return instance;
 }
}
