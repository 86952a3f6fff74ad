/*
 * Wires the exam screens by hand. initialize turns the AppComponent's objects into providers,
 * builds the model lazily from them, and feeds the model, the view and the app-wide providers into
 * the presenter factory. Every inject call reads the same presenterProvider, so activities
 * injected from one component share one presenter and, through it, one model. Builder must receive
 * both an AppComponent and a view before build, and the constructor then runs initialize once.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ExamMainModel;
import com.edu.dzxc.mvp.presenter.ExamMainPresenter;
import com.edu.dzxc.mvp.ui.activity.AnswerResultActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.ResultActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the exam screens built on ExamMainPresenter (ExamMainActivity, ResultActivity,
 * AnswerResultActivity). App-wide objects come from the AppComponent and the view is bound as an
 * instance. The model and the presenter are each cached once per component.
 */
public final class ExamMainComponent {
  /**
   * Assigned in initialize and read by the model lambda when the model is first built.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Declared as StudyContract.StudyView but holds the ExamMainModel built in initialize.
   */
  public Provider<StudyContract.StudyView> modelProvider;

  public Provider<StudyContract.QuestionCallback> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<ExamMainPresenter> presenterProvider;

  public ExamMainComponent(AppComponent appComponent, StudyContract.QuestionCallback view) {
    initialize(appComponent, view);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(AppComponent appComponent, StudyContract.QuestionCallback view) {
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(appComponent);
    this.gsonProvider = AppComponentProviders.gson(appComponent);
    this.applicationProvider = AppComponentProviders.application(appComponent);
    // The lambda reads the provider fields when the model is built, not here, so all three must be
    // assigned before the first get; mApplication and application both receive the application.
    Provider<StudyContract.StudyView> modelFactory = () -> {
      ExamMainModel model = new ExamMainModel(repositoryManagerProvider.get());
      model.mGson = gsonProvider.get();
      model.mApplication = applicationProvider.get();
      model.application = applicationProvider.get();
      return model;
    };
    // The first get runs the lambda above; later gets return that same model.
    this.modelProvider = DoubleCheck.provider(modelFactory);
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(appComponent);
    this.imageLoaderManagerProvider = AppComponentProviders.imageLoaderManager(appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(appComponent);
    // The same app-wide objects fill the base presenter's slots and ExamMainPresenter's own.
    this.presenterProvider =
        DoubleCheck.provider(
            ExamMainPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider));
  }

  public void inject(ExamMainActivity instance) {
    // presenterProvider.get() hands back the cached presenter, so ExamMainActivity and
    // ResultActivity injected from one component receive the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public void inject(ResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public void inject(AnswerResultActivity instance) {
    // Unlike the two methods above, this one passes the provider itself to
    // AnswerResultActivityMembersInjector, which draws the presenter from it.
    AnswerResultActivityMembersInjector.create(presenterProvider).injectMembers(instance);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public StudyContract.QuestionCallback view;

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws on null here, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(StudyContract.QuestionCallback view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ExamMainComponent build() {
      // Throws if appComponent(...) was never called; the view check below does the same for
      // view(...).
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, StudyContract.QuestionCallback.class);
      return new ExamMainComponent(appComponent, view);
    }
  }
}
