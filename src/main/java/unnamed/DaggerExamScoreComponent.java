/*
 * Wires BestScoreActivity: a model, a history score adapter, a score popup and a presenter, then
 * sets the presenter, popup and adapter on the activity. initialize turns the AppComponent's
 * objects into providers and builds the model from the repository manager, Gson and application.
 * It asks ExamScoreModule for the adapter and popup, both made from the bound view.
 * BestScorePresenterFactory receives providers rather than values, including adapterProvider, so
 * the presenter and the activity draw the adapter from the same provider.
 */
package unnamed;

import android.app.Application;
import android.widget.PopupWindow;

import com.edu.dzxc.mvp.model.BestScoreModel;
import com.edu.dzxc.mvp.presenter.BestScorePresenter;
import com.edu.dzxc.mvp.ui.activity.BestScoreActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BestScoreActivity. App-wide objects come from the AppComponent and the view is
 * bound as an instance. The model, the adapter, the popup and the presenter are each cached once
 * per component.
 */
public final class DaggerExamScoreComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ExamScoreContract.Model> modelProvider;

  public Provider<ExamScoreContract.View2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<HistoryScoreAdapter> adapterProvider;

  public Provider<PopupWindow> popupProvider;

  public Provider<BestScorePresenter> presenterProvider;

  public DaggerExamScoreComponent(AppComponent appComponent, ExamScoreContract.View2 view) {
    initialize(appComponent, view);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: every provider field must be assigned before a later factory captures it.
   */
  public final void initialize(AppComponent appComponent, ExamScoreContract.View2 view) {
    // These app-wide providers are used unwrapped; only the model, adapter, popup and presenter
    // below go through DoubleCheck.
    this.repositoryManagerProvider = AppComponentProviders.repositoryManager(appComponent);
    this.gsonProvider = AppComponentProviders.gson(appComponent);
    this.applicationProvider = AppComponentProviders.application(appComponent);
    // The lambda runs only when a model is requested, and reads the provider fields at that time.
    Provider<ExamScoreContract.Model> modelFactory = () -> {
      BestScoreModel model = new BestScoreModel(repositoryManagerProvider.get());
      model.gson = gsonProvider.get();
      // The application is set twice: once through ApplicationInjector and again as the model's
      // own field on the next line.
      ApplicationInjector.injectApplication(model, applicationProvider.get());
      model.application = applicationProvider.get();
      return model;
    };
    this.modelProvider = DoubleCheck.provider(modelFactory);
    // The view is bound as a fixed instance, so the adapter, popup and presenter all see the
    // object passed to the builder.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = AppComponentProviders.rxErrorHandler(appComponent);
    this.imageLoaderManagerProvider = AppComponentProviders.imageLoaderManager(appComponent);
    this.appManagerProvider = AppComponentProviders.appManager(appComponent);
    // Building the adapter needs the view, so viewProvider must be assigned before anything
    // requests the adapter.
    Provider<HistoryScoreAdapter> adapterFactory = () -> ExamScoreModule.provideHistoryScoreAdapter(viewProvider.get());
    this.adapterProvider = DoubleCheck.provider(adapterFactory);
    Provider<PopupWindow> popupFactory = () -> ExamScoreModule.provideScorePopup(viewProvider.get());
    this.popupProvider = DoubleCheck.provider(popupFactory);
    // The same app-wide objects fill the base presenter's slots and BestScorePresenter's own.
    this.presenterProvider =
        DoubleCheck.provider(
            BestScorePresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderManagerProvider,
                appManagerProvider,
                adapterProvider));
  }

  public void inject(BestScoreActivity instance) {
    // The presenter is set first, then the popup and the adapter; the adapter given to the
    // activity comes from the provider also handed to the presenter factory.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BestScoreActivity_MembersInjector.setPopupMenu(instance, popupProvider.get());
    BestScoreActivity_MembersInjector.setAdapter(instance, adapterProvider.get());
  }

  public static final class Builder {
    public AppComponent appComponent;

    public ExamScoreContract.View2 view;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ExamScoreContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerExamScoreComponent build() {
      // A missing AppComponent is reported before a missing view; each setter rejects null at once
      // with NullPointerException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ExamScoreContract.View2.class);
      return new DaggerExamScoreComponent(appComponent, view);
    }
  }
}
