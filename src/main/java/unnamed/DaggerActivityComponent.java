/*
 * Wires the mock exam screen without generated code. The constructor reads six AppComponent
 * objects through AppComponentProviders, then builds the model, the answer list, the answer-sheet
 * adapter, the presenter and the confirm dialog as DoubleCheck-wrapped providers. inject passes
 * the presenter, the dialog and the adapter to ExamNewActivityMembersInjector. Builder requires
 * both the AppComponent and the view before build().
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ExamNewModel;
import com.edu.dzxc.mvp.presenter.ExamNewPresenter;
import com.edu.dzxc.mvp.ui.activity.ExamNewActivity;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of ExamNewActivity (the mock exam screen), written by hand: the module PopupFactory
 * (ExamNewModel as the contract's model, the confirm dialog, the answer list and the answer sheet
 * adapter, one each per component), wired through ExamNewModelFactory, ExamNewPresenterFactory and
 * ExamNewActivityMembersInjector.
 */
public final class DaggerActivityComponent {
  public final Provider<ExamNewModel> examNewModelProvider;

  /**
   * The same ExamNewModel, typed as ExamResultContract.Presenter because that is the type the
   * presenter factory asks for as its model.
   */
  public final Provider<ExamResultContract.Presenter> modelProvider;

  public final Provider<ExamResultContract.View2> viewProvider;

  public final Provider<List<String>> answerListProvider;

  public final Provider<AnswerSheetAdapter> adapterProvider;

  public final Provider<ExamNewPresenter> presenterProvider;

  public final Provider<NormalDialog> dialogProvider;

  public DaggerActivityComponent(AppComponent appComponent, ExamResultContract.View2 view) {
    Provider<IRepositoryManager> repositoryManagerProvider = AppComponentProviders.repositoryManager(appComponent);
    Provider<Gson> gsonProvider = AppComponentProviders.gson(appComponent);
    Provider<Application> applicationProvider = AppComponentProviders.application(appComponent);
    Provider<RxErrorHandler> errorHandlerProvider = AppComponentProviders.rxErrorHandler(appComponent);
    Provider<AppManager> appManagerProvider = AppComponentProviders.appManager(appComponent);
    Provider<ImageLoaderManager> imageLoaderProvider = AppComponentProviders.imageLoaderManager(appComponent);
    // The same Gson and Application providers fill all three Gson/Application pairs that the
    // factory asks for.
    this.examNewModelProvider = DoubleCheck.provider(ExamNewModelFactory.create(repositoryManagerProvider,
        gsonProvider, applicationProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
    // A second DoubleCheck over a method reference to the first, so the object still comes from
    // examNewModelProvider.
    this.modelProvider = DoubleCheck.provider((Provider<ExamResultContract.Presenter>) examNewModelProvider::get);
    this.viewProvider = InstanceFactory.create(view);
    // If PopupFactory.newStringList returns null, get() throws a NullPointerException with this
    // message instead of passing null on.
    this.answerListProvider = DoubleCheck.provider((Provider<List<String>>) () -> Preconditions.checkNotNull(
        PopupFactory.newStringList(), "Cannot return null from a non-@Nullable @Provides method"));
    // The adapter depends on the view and the answer list, so both providers have to be assigned
    // above this line.
    this.adapterProvider = DoubleCheck.provider(ModuleItemListFactory.create(viewProvider, answerListProvider));
    // The error handler, Application, image loader and AppManager providers are each passed twice
    // in the same order, followed by the adapter. This argument order must match the parameters of
    // ExamNewPresenterFactory.create.
    this.presenterProvider = DoubleCheck.provider(ExamNewPresenterFactory.create(modelProvider, viewProvider,
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider,
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider));
    // The confirm dialog is made from the bound view when get() runs, and a null result from
    // createConfirmDialog throws at that point.
    this.dialogProvider = DoubleCheck.provider((Provider<NormalDialog>) () -> Preconditions.checkNotNull(
        PopupFactory.createConfirmDialog(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ExamNewActivity activity) {
    // A new members injector is built on each call, but it reads this component's providers, so
    // the activity gets its objects from them.
    ExamNewActivityMembersInjector.create(presenterProvider, dialogProvider, adapterProvider).injectMembers(activity);
  }

  public static final class Builder {
    public AppComponent appComponent;

    public ExamResultContract.View2 view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(ExamResultContract.View2 viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public DaggerActivityComponent build() {
      // Here the AppComponent is checked before the view, which is the reverse of
      // ComponentBuilder's order.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ExamResultContract.View2.class);
      return new DaggerActivityComponent(appComponent, view);
    }
  }
}
