/*
 * Builds GuideActivity's object graph by hand. The Builder collects the AppComponent and the view,
 * the constructor wires every provider in initialize, and inject hands the activity its presenter
 * and dialog. The AppComponent providers are method references, so nothing is fetched from the
 * AppComponent until a provider's get runs, at the earliest when the presenter is first built.
 * newPresenter constructs the presenter from the model and view, then fills its remaining fields
 * from the other providers.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.GuideModel;
import com.edu.dzxc.mvp.presenter.GuidePresenter;
import com.edu.dzxc.mvp.ui.activity.GuideActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for GuideActivity. App-wide objects come from the AppComponent and the view is bound
 * as an instance. The model, the first-run dialog and the presenter are each kept once per
 * component, so the dialog the presenter shows is the one the screen attached itself to.
 */
public final class GuideComponent {
  public javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public javax.inject.Provider<Gson> gsonProvider;

  public javax.inject.Provider<Application> applicationProvider;

  public javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  public javax.inject.Provider<AppManager> appManagerProvider;

  public javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public javax.inject.Provider<GuideModel> guideModelProvider;

  public javax.inject.Provider<GuideContract.GuideView> viewProvider;

  public javax.inject.Provider<UpgradeDialog> upgradeDialogProvider;

  public javax.inject.Provider<GuidePresenter> presenterProvider;

  public GuideComponent(AppComponent appComponentParam, GuideContract.GuideView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider field is assigned before a later factory captures it.
   */
  public final void initialize(final AppComponent appComponentParam,
      final GuideContract.GuideView viewParam) {
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    this.applicationProvider = appComponentParam::application;
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.appManagerProvider = appComponentParam::appManager;
    this.imageLoaderProvider = appComponentParam::imageLoader;
    // gsonProvider fills two of the factory's four parameters. Wrapping the factory in DoubleCheck
    // makes the presenter and any later reader share one model.
    this.guideModelProvider =
        DoubleCheck.provider(
            GuideModelFactory.create(
                repositoryManagerProvider,
                gsonProvider,
                gsonProvider,
                applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.upgradeDialogProvider = DoubleCheck.provider(UpgradeDialog::new);
    // The method reference defers building the presenter until the first get, by which time every
    // provider above has been assigned.
    this.presenterProvider = DoubleCheck.provider(this::newPresenter);
  }

  public final GuidePresenter newPresenter() {
    GuidePresenter instance = new GuidePresenter(guideModelProvider.get(), viewProvider.get());
    instance.errorHandler = rxErrorHandlerProvider.get();
    instance.appManager = appManagerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.application = applicationProvider.get();
    // This is the same provider inject reads, so the presenter's dialog and the activity's
    // adHelper are one object.
    instance.upgradeDialog = upgradeDialogProvider.get();
    return instance;
  }

  /**
   * The presenter first, then the dialog; both come from kept providers.
   */
  public GuideActivity inject(GuideActivity instance) {
    // The first get here builds the presenter, and with it the model and the dialog, so the next
    // line receives the dialog already made for the presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    instance.adHelper = upgradeDialogProvider.get();
    return instance;
  }

  public static final class Builder {
    public AppComponent appComponent;

    public GuideContract.GuideView view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(GuideContract.GuideView viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public GuideComponent build() {
      // Both setters already reject null, so this check only fails when appComponent or view was
      // never called; Dagger's check then throws IllegalStateException instead of building a
      // component with a null part.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, GuideContract.GuideView.class);
      return new GuideComponent(appComponent, view);
    }
  }
}
