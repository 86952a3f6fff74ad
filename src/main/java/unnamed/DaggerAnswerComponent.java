/*
 * Wires the old answer screen without generated code. initialize fills the provider fields in
 * dependency order, and injectAnswer gives the activity its presenter, the page-jump popup, the
 * loading dialog, the resume dialog and both adapters. The view is bound twice: once as
 * AnswerContract2.View for the presenter, and once as AnswerView for the adapters. AppComponent
 * objects are read again on each get() through method references, while everything built here is
 * wrapped in DoubleCheck.
 */
package unnamed;

import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.edu.dzxc.mvp.model.AnswerModel;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.presenter.AnswerPresenter;
import com.edu.dzxc.mvp.ui.activity.AnswerActivity;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the old answer screen (AnswerActivity). App-wide objects come from the
 * AppComponent and the screen is bound as an instance. The model, the two adapters (remember
 * mode over the questions, answer mode over the answers), the dialogs and the presenter are each
 * cached once per component, so the presenter fills the same adapters the screen shows.
 */
public final class DaggerAnswerComponent {
  public Provider<AnswerContract2.View> viewProvider;

  public Provider<AnswerContract2.AnswerView> answerViewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<AnswerModel> answerModelProvider;

  public Provider<AnswerContract2.AnswerModel2> modelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<List<Question>> questionsProvider;

  public Provider<List<MyAnswer>> answersProvider;

  public Provider<AnswerAdapter> answerAdapterProvider;

  public Provider<QuestionAdapter2> questionAdapterProvider;

  public Provider<PopupWindow> popupWindowProvider;

  public Provider<LoadingDialog> loadingDialogProvider;

  public Provider<NormalDialog> dialogProvider;

  public Provider<AnswerPresenter> presenterProvider;

  public DaggerAnswerComponent(AppComponent appComponentParam, AnswerContract2.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider field is assigned before a later factory captures it.
   */
  public final void initialize(final AppComponent appComponentParam, final AnswerContract2.View viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    // The same view object, typed as the AnswerView that both adapters take.
    this.answerViewProvider = InstanceFactory.create(viewParam);
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    this.applicationProvider = appComponentParam::application;
    // The same Gson provider fills both Gson slots, followed by Application.
    this.answerModelProvider = DoubleCheck.provider(AnswerModelFactory.create(repositoryManagerProvider,
        gsonProvider, gsonProvider, applicationProvider));
    // A plain method reference, so the presenter gets the DoubleCheck-wrapped AnswerModel under
    // the contract type.
    this.modelProvider = answerModelProvider::get;
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.appManagerProvider = appComponentParam::appManager;
    this.questionsProvider = DoubleCheck.provider(QuestionListFactory.create());
    this.answersProvider = DoubleCheck.provider(() -> new ArrayList<MyAnswer>());
    this.answerAdapterProvider = DoubleCheck.provider(() -> new AnswerAdapter(questionsProvider.get(), answerViewProvider.get()));
    // The QuestionAdapter2 comes from ExamModelFactory and is built over the AnswerView and the
    // answers list.
    this.questionAdapterProvider = DoubleCheck.provider(ExamModelFactory.create(answerViewProvider, answersProvider));
    // The grid numbers the answer-mode pages; setCurrentPage takes a 0-based page.
    this.popupWindowProvider = DoubleCheck.provider(() -> PageJumpPopup.create(viewParam.getActivity(),
        questionAdapterProvider.get(), viewParam::setCurrentPage, viewParam::setWindowAlpha));
    // Built inside the lambda, so viewParam.getActivity() is called on get(), not while initialize
    // runs.
    this.loadingDialogProvider = DoubleCheck.provider(() -> new LoadingDialog(viewParam.getActivity(), "数据加载中..."));
    this.dialogProvider = DoubleCheck.provider(() -> newResumeDialog(viewParam));
    // The order is error handler, Application, image loader, AppManager, then Application, image
    // loader and AppManager again, then the two adapters. rxErrorHandlerProvider appears only
    // once, and the order must match AnswerPresenterFactory.create.
    this.presenterProvider = DoubleCheck.provider(AnswerPresenterFactory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider,
        applicationProvider, imageLoaderManagerProvider, appManagerProvider, answerAdapterProvider,
        questionAdapterProvider));
  }

  /**
   * The resume prompt: buttons are cancel, then confirm; the screen sets the content and both
   * listeners.
   */
  public static NormalDialog newResumeDialog(AnswerContract2.View view) {
    NormalDialog dialog = new NormalDialog(view.getActivity());
    dialog.style(1)
        .titleTextSize(23f)
        .contentGravity(Gravity.CENTER)
        .contentTextColor(Color.parseColor("#000000"))
        .titleTextColor(Color.parseColor("#222222"))
        .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
        .widthScale(0.85f)
        .btnText("取消", "确定");
    // Returned without being shown. Each call builds a separate NormalDialog, so any sharing comes
    // only from dialogProvider.
    return dialog;
  }

  public void injectAnswer(AnswerActivity instance) {
    // The presenter is fetched first, which also builds the model and both adapters that the lines
    // below read from the same providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    instance.popupWindow = popupWindowProvider.get();
    instance.helper = loadingDialogProvider.get();
    instance.dialog = dialogProvider.get();
    // The names cross here: answerAdapterProvider fills the activity's rememberAdapter, and
    // questionAdapterProvider fills its answerAdapter.
    instance.rememberAdapter = answerAdapterProvider.get();
    instance.answerAdapter = questionAdapterProvider.get();
  }

  /**
   * Both setters reject null at once; build() throws if either was never called.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public AnswerContract2.View view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder activity(AnswerContract2.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public DaggerAnswerComponent build() {
      // The view is checked before the AppComponent, so when both are missing the error names the
      // view.
      Preconditions.checkBuilderRequirement(view, AnswerContract2.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAnswerComponent(appComponent, view);
    }
  }
}
