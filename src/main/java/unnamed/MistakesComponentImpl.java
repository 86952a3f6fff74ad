/*
 * Assembles the mistakes screens' dependencies when built: initialize() turns AppComponent
 * accessors and the bound view into providers and hands them to MistakesPresenter_Factory. Both
 * inject methods give their target the presenter from the same presenterProvider, so an activity
 * and a fragment injected by one component share it. Callers reach it through builder(), setting
 * the AppComponent and the view before build().
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MistakesModel;
import com.edu.dzxc.mvp.presenter.MistakesPresenter;
import com.edu.dzxc.mvp.ui.activity.MistakesActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the mistakes screens (MistakesActivity, MistakesFragment): one MistakesModel and
 * one MistakesPresenter per component, the view bound as an instance.
 */
public final class MistakesComponentImpl {
  public Provider<Application> applicationProvider;

  public Provider<MistakesContract.MistakesModel> modelProvider;

  public Provider<MistakesContract.MistakesView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<MistakesPresenter> presenterProvider;

  public MistakesComponentImpl(AppComponent appComponentParam, MistakesContract.MistakesView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam, final MistakesContract.MistakesView viewParam) {
    // Method references ask the AppComponent anew on every get(), so these hold no copy of their
    // own.
    this.applicationProvider = appComponentParam::application;
    // newMistakesModel runs inside the lambda, so the AppComponent is asked for the model's parts
    // only when the provider is asked for a model.
    this.modelProvider = DoubleCheck.provider(() -> newMistakesModel(appComponentParam));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.imageLoaderProvider = appComponentParam::imageLoader;
    this.appManagerProvider = appComponentParam::appManager;
    // The error handler, application and app manager providers are each passed twice, filling two
    // slots of MistakesPresenter_Factory.create, so both slots draw from the same sources; the
    // argument order must match that method's.
    this.presenterProvider = DoubleCheck.provider(MistakesPresenter_Factory.create(modelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Builds the model from the repository manager, then sets gson and application from the same
   * AppComponent, both after the constructor returns.
   */
  public static MistakesModel newMistakesModel(AppComponent appComponent) {
    MistakesModel model = new MistakesModel(appComponent.repositoryManager());
    model.gson = appComponent.gson();
    model.application = appComponent.application();
    return model;
  }

  public void inject(MistakesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public void inject(MistakesFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public static final class Builder {
    public AppComponent appComponent;

    public MistakesContract.MistakesView view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(MistakesContract.MistakesView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    /**
     * The view is checked before the AppComponent, so when both are missing the exception names
     * the view; each setter already rejects null.
     */
    public MistakesComponentImpl build() {
      Preconditions.checkBuilderRequirement(view, MistakesContract.MistakesView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MistakesComponentImpl(appComponent, view);
    }
  }
}
