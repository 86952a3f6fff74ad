/*
 * Builds the exercise screen's graph in initialize() and fills the activity in inject(). The one
 * bound screen object serves several roles: it backs both view providers, which feed the adapter
 * factory and the presenter factory, and the popup lambda calls its getActivity(), setCurrentPage
 * and setWindowAlpha directly. The answer list feeds the adapter, the adapter feeds both the popup
 * and the presenter, and inject() gives the activity that presenter, adapter and popup.
 */
package unnamed;

import android.app.Application;
import android.widget.PopupWindow;

import com.edu.dzxc.mvp.model.MistakesExerciseModel;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.presenter.MistakesExercisePresenter;
import com.edu.dzxc.mvp.ui.activity.MistakesExerciseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the legacy mistakes exercise (MistakesExerciseActivity): one model, one answer
 * list, one QuestionAdapter, one question-number popup and one presenter per component; the
 * screen is bound as an instance. The presenter fills the same adapter the pager shows.
 */
public final class MistakesExerciseComponent {
  public Provider<MistakesExerciseContract.MistakesModel> viewProvider;

  public Provider<MistakesExerciseContract.MistakesView> presenterViewProvider;

  public Provider<MistakesExerciseContract.Model> modelProvider;

  public Provider<Application> applicationProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<List<MyAnswer>> answersProvider;

  public Provider<QuestionAdapter> questionAdapterProvider;

  public Provider<PopupWindow> popupWindowProvider;

  public Provider<MistakesExercisePresenter> presenterProvider;

  public MistakesExerciseComponent(AppComponent appComponentParam,
      MistakesExerciseContract.MistakesModel viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider is assigned before a later factory captures it.
   */
  public final void initialize(final AppComponent appComponentParam,
      final MistakesExerciseContract.MistakesModel viewParam) {
    // The same viewParam goes into two providers under two types: viewProvider feeds
    // AnswerListFactory, presenterViewProvider feeds the presenter factory.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.presenterViewProvider = InstanceFactory.create(viewParam);
    this.modelProvider = DoubleCheck.provider(() -> newMistakesExerciseModel(appComponentParam));
    this.applicationProvider = appComponentParam::application;
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.imageLoaderProvider = appComponentParam::imageLoader;
    this.appManagerProvider = appComponentParam::appManager;
    // The answer list starts empty and nothing in this component adds to it; the adapter factory
    // receives this provider.
    this.answersProvider = DoubleCheck.provider(() -> new ArrayList<MyAnswer>());
    this.questionAdapterProvider = DoubleCheck.provider(AnswerListFactory.create(viewProvider, answersProvider));
    // The grid numbers the pages of the pager's adapter; setCurrentPage takes a 1-based index.
    this.popupWindowProvider = DoubleCheck.provider(() -> PageJumpPopup.create(viewParam.getActivity(),
        questionAdapterProvider.get(), position -> viewParam.setCurrentPage(position + 1), viewParam::setWindowAlpha));
    // The presenter factory takes presenterViewProvider first and the model second; the
    // application and app manager providers each fill two slots, so both draw from the same
    // sources, and questionAdapterProvider is the same provider inject() reads.
    this.presenterProvider = DoubleCheck.provider(MistakesExercisePresenterFactory.create(presenterViewProvider,
        modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider,
        appManagerProvider, applicationProvider, imageLoaderProvider, appManagerProvider,
        questionAdapterProvider));
  }

  /**
   * Builds the model on the repository manager, then gives it gson through
   * BaseModelMembersInjector and through its own field, both from the same AppComponent, and
   * finally its application.
   */
  public static MistakesExerciseModel newMistakesExerciseModel(AppComponent appComponent) {
    MistakesExerciseModel model = new MistakesExerciseModel(appComponent.repositoryManager());
    BaseModelMembersInjector.injectGson(model, appComponent.gson());
    model.gson = appComponent.gson();
    model.application = appComponent.application();
    return model;
  }

  /**
   * The activity's adapter field and the popup both come from questionAdapterProvider, so the page
   * grid numbers the pages the pager shows; the popup's activity comes from
   * viewParam.getActivity() when the popup provider's lambda runs.
   */
  public void inject(MistakesExerciseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    instance.adapter = questionAdapterProvider.get();
    instance.popupWindow = popupWindowProvider.get();
  }

  /**
   * Both setters reject null at once; build() throws if either was never called.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public MistakesExerciseContract.MistakesModel view;

    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder setModule(MistakesExerciseContract.MistakesModel viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    /**
     * The view is checked before the AppComponent, so when both are missing the exception names
     * MistakesExerciseContract.MistakesModel.
     */
    public MistakesExerciseComponent build() {
      Preconditions.checkBuilderRequirement(view, MistakesExerciseContract.MistakesModel.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MistakesExerciseComponent(appComponent, view);
    }
  }
}
