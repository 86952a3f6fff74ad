/*
 * Builds the objects of the exam screen and wires them together. One answer list from DialogModule
 * backs both the ExamAdapter pages and the SimulateAdapter sheet. The presenter is built from the
 * model and the view and keeps those two adapters. The menu popup is built over the same
 * SimulateAdapter, and the confirm dialog and tip popup depend only on the view. inject hands the
 * activity the presenter, both popups, the dialog and the ExamAdapter, all from cached providers.
 */
package unnamed;

import android.widget.PopupWindow;

import com.edu.dzxc.mvp.model.ExamModel;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.presenter.ExamPresenter;
import com.edu.dzxc.mvp.ui.activity.ExamActivity;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the deprecated exam screen (ExamActivity), written by hand for ExamComponent: the
 * module DialogModule (one answer list shared by the question pages and the answer sheet, the
 * confirm dialog and both popups, one each per component), ExamModel as the contract's model and
 * one ExamPresenter, which keeps the pages and the sheet as its question cache and answer store.
 */
public final class ExamActivityComponent implements ExamComponent {
  public final AppComponent appComponent;

  public final AnswerContract.View2 view;

  public final Provider<ExamModel> modelProvider;

  public final Provider<List<MyAnswer>> answersProvider;

  public final Provider<ExamAdapter> examAdapterProvider;

  public final Provider<SimulateAdapter> simulateAdapterProvider;

  public final Provider<ExamPresenter> presenterProvider;

  public final Provider<NormalDialog> dialogProvider;

  public final Provider<PopupWindow> menuPopupProvider;

  public final Provider<PopupWindow> tipPopupProvider;

  public ExamActivityComponent(AppComponent appComponentParam, AnswerContract.View2 viewParam) {
    this.appComponent = appComponentParam;
    this.view = viewParam;
    // Wraps the view as a fixed-instance provider for the factories that take providers.
    Provider<AnswerContract.View2> viewProvider = InstanceFactory.create(viewParam);
    this.modelProvider = DoubleCheck.provider(this::newExamModel);
    // Both adapters read this provider, so the question pages and the answer sheet work on the
    // same list.
    this.answersProvider = DoubleCheck.provider(DialogModule::provideAnswerList);
    this.examAdapterProvider = DoubleCheck.provider(AnswerListFactory2.create(viewProvider, answersProvider));
    this.simulateAdapterProvider = DoubleCheck.provider(
        () -> DialogModule.provideSimulateAdapter(view, answersProvider.get()));
    // newExamPresenter reads the model and adapter providers, so they are assigned above; it runs
    // only on the first get.
    this.presenterProvider = DoubleCheck.provider(this::newExamPresenter);
    this.dialogProvider = DoubleCheck.provider(() -> DialogModule.provideConfirmDialog(view));
    this.menuPopupProvider = DoubleCheck.provider(
        () -> DialogModule.providePopupMenu(view, simulateAdapterProvider.get()));
    // The tip popup depends only on the view, through PopupWindowFactory3.
    this.tipPopupProvider = DoubleCheck.provider(PopupWindowFactory3.create(viewProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public final ExamModel newExamModel() {
    ExamModel instance = new ExamModel(appComponent.repositoryManager());
    // Gson is set through BaseModelMembersInjector and also on the model's mGson field.
    BaseModelMembersInjector.injectGson(instance, appComponent.gson());
    instance.mGson = appComponent.gson();
    instance.mApplication = appComponent.application();
    return instance;
  }

  public final ExamPresenter newExamPresenter() {
    ExamPresenter instance = new ExamPresenter(modelProvider.get(), view);
    // The PresenterInjector calls and the direct field writes below both run on the new presenter.
    // The image loader manager comes from AppImageLoaderManagerProvider, and the imageLoader field
    // from appComponent.imageLoader.
    PresenterInjector.injectErrorHandler(instance, appComponent.rxErrorHandler());
    PresenterInjector.injectApplication(instance, appComponent.application());
    PresenterInjector.injectImageLoader(instance, new AppImageLoaderManagerProvider(appComponent).get());
    PresenterInjector.injectAppManager(instance, appComponent.appManager());
    instance.errorHandler = appComponent.rxErrorHandler();
    instance.appManager = appComponent.appManager();
    instance.imageLoader = appComponent.imageLoader();
    instance.application = appComponent.application();
    // The presenter keeps the ExamAdapter that inject also gives the activity, and the
    // SimulateAdapter that the menu popup is built over.
    instance.questionCache = examAdapterProvider.get();
    instance.answerStore = simulateAdapterProvider.get();
    return instance;
  }

  @Override
  public void inject(ExamActivity activity) {
    // The presenter is fetched first, so by the time the menu popup is created it reuses the
    // SimulateAdapter already cached while the presenter was built.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    activity.menuPopup = menuPopupProvider.get();
    activity.tipPopup = tipPopupProvider.get();
    activity.dialog = dialogProvider.get();
    activity.adapter = examAdapterProvider.get();
  }

  public static final class Builder implements ExamComponent.Builder {
    public AppComponent appComponent;

    public AnswerContract.View2 view;

    @Override
    public Builder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder setModule(AnswerContract.View2 viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ExamActivityComponent build() {
      // Throws if setAppComponent or setModule was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AnswerContract.View2.class);
      return new ExamActivityComponent(appComponent, view);
    }
  }
}
