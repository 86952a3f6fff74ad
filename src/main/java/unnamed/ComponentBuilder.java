/*
 * Wires the practice answering screen without generated code. The constructor fills each provider
 * field through initialize, and inject then gives the screen its presenter, the answer-sheet
 * adapter and the option dialog. Providers backed by the AppComponent are method references, so
 * each get() asks the AppComponent again, while the model, the lists, the dialog and the presenter
 * are wrapped in DoubleCheck. The only way to build it is through Builder, which needs both the
 * AppComponent and the view.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.AnswerNewModel;
import com.edu.dzxc.mvp.presenter.AnswerNewPresenter;
import com.edu.dzxc.mvp.ui.activity.AnswerNewActivity;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the practice answering screen (AnswerNewActivity), under the name the screen
 * calls. App-wide objects come from the AppComponent and the screen is bound as an instance; the
 * model, the answer-sheet list and adapter, the option dialog and the presenter are each cached
 * once per component (PopupModule), so the presenter and the screen share the answer sheet.
 */
public final class ComponentBuilder {
  public Provider<AnswerNewContract.ApiConfig> viewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<AnswerNewModel> answerNewModelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<List<String>> answerStatesProvider;

  public Provider<AnswerSheetAdapter> answerListHolderProvider;

  public Provider<NormalDialog> optionDialogProvider;

  public Provider<AnswerNewPresenter> presenterProvider;

  public ComponentBuilder(AppComponent appComponentParam, AnswerNewContract.ApiConfig viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider field is assigned before a later factory captures it.
   */
  public final void initialize(final AppComponent appComponentParam, final AnswerNewContract.ApiConfig viewParam) {
    this.viewProvider = InstanceFactory.create(viewParam);
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    this.applicationProvider = appComponentParam::application;
    // AnswerNewModelFactory asks for three Gson/Application pairs after the repository manager,
    // and the same two providers fill every pair.
    this.answerNewModelProvider = DoubleCheck.provider(AnswerNewModelFactory.create(repositoryManagerProvider,
        gsonProvider, applicationProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    // Unlike the other AppComponent objects, the image loader manager is wrapped in DoubleCheck
    // instead of being fetched fresh on each get().
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.appManagerProvider = appComponentParam::appManager;
    this.answerStatesProvider = DoubleCheck.provider(PopupModule::createStringList);
    // The answer-sheet adapter is made from the bound view and the answer-state list. The
    // presenter and the screen both draw it from this one provider.
    this.answerListHolderProvider = DoubleCheck.provider(ProvidesListFactory.create(viewProvider, answerStatesProvider));
    // Uses viewParam directly instead of viewProvider, but both refer to the same view object.
    this.optionDialogProvider = DoubleCheck.provider(() -> PopupModule.createOptionDialog(viewParam));
    // The providers that newAnswerNewPresenter reads are only consulted when the presenter is
    // requested, not while initialize runs.
    this.presenterProvider = DoubleCheck.provider(() -> newAnswerNewPresenter(viewParam));
  }

  /**
   * The constructor first, then the base presenter's members, then the presenter's own.
   */
  public final AnswerNewPresenter newAnswerNewPresenter(AnswerNewContract.ApiConfig view) {
    AnswerNewPresenter instance = new AnswerNewPresenter(answerNewModelProvider.get(), view);
    PresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderManagerProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The presenter's own fields get the same AppComponent objects as the base fields set just
    // above. Note that dataCache receives the image loader manager and cacheManager receives the
    // AppManager.
    instance.rxErrorHandler = rxErrorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.dataCache = imageLoaderManagerProvider.get();
    instance.cacheManager = appManagerProvider.get();
    // Comes from the same provider that inject uses for the screen's simulateAdapter, so the
    // presenter and the screen refer to the same answer sheet.
    instance.answerListHolder = answerListHolderProvider.get();
    return instance;
  }

  public void inject(AnswerNewActivity instance) {
    // The presenter is requested first, and building it also builds the model and the answer-sheet
    // adapter before the lines below read them.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    instance.simulateAdapter = answerListHolderProvider.get();
    // The option dialog is stored in the field injectedLoader.
    instance.injectedLoader = optionDialogProvider.get();
  }

  /**
   * Both setters reject null at once; build() throws if either was never called.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public AnswerNewContract.ApiConfig view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(AnswerNewContract.ApiConfig viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public ComponentBuilder build() {
      // The view is checked before the AppComponent, so when both are missing the error names the
      // view.
      Preconditions.checkBuilderRequirement(view, AnswerNewContract.ApiConfig.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ComponentBuilder(appComponent, view);
    }
  }
}
