/*
 * Wires the new science-test activity from an AppComponent and the screen's view. initialize sets
 * up providers for the model, a string list, an answer-sheet adapter, the presenter and a
 * NormalDialog. inject hands the presenter, dialog and adapter to a ScienceTestNewActivity. The
 * Builder rejects a null or missing input before the constructor runs initialize. The nested
 * providers fetch one app-level object from AppComponent on each get.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ScienceTestNewModel;
import com.edu.dzxc.mvp.presenter.ScienceTestNewPresenter;
import com.edu.dzxc.mvp.ui.activity.ScienceTestNewActivity;
import com.google.gson.Gson;
import com.flyco.dialog.widget.NormalDialog;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerScienceTestNewComponent implements ScienceTestNewActivityComponent {
  public Provider<IRepositoryManager> httpProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ScienceTestNewModel> modelProvider;

  public Provider<ScienceTestContract.View> viewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<ImageLoaderManager> configProvider;

  public Provider<AppManager> dataCacheProvider;

  public Provider<List<String>> listProvider;

  public Provider<AnswerSheetAdapter> dataSourceProvider;

  public Provider<ScienceTestNewPresenter> presenterProvider;

  public Provider<NormalDialog> recordProvider;

  /**
   * Reached through Builder.build after both inputs were checked; initialize runs exactly once
   * here.
   */
  public DaggerScienceTestNewComponent(AppComponent appComponent, ScienceTestContract.View view) {
    initialize(appComponent, view);
  }

  public static ScienceTestNewActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers handed to a factory's create are captured at that moment, so each must be assigned
   * before the line that passes it. That is why the app-level providers come first.
   */
  public final void initialize(AppComponent appComponent, ScienceTestContract.View view) {
    this.httpProvider = new DataManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // ScienceTestNewModelFactory.create takes seven providers; after the repository manager, the
    // Gson and Application ones fill three positions each.
    this.modelProvider = DoubleCheck.provider(ScienceTestNewModelFactory.create(httpProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    this.dataCacheProvider = new HelperProvider(appComponent);
    // ProvidedStringListFactory.create takes no inputs, so the list depends neither on the view
    // nor on AppComponent.
    this.listProvider = DoubleCheck.provider(ProvidedStringListFactory.create());
    // The answer-sheet adapter is built from the view and that list. The same provider feeds the
    // presenter and the activity's dataSource field.
    this.dataSourceProvider = DoubleCheck.provider(ScienceTestDataModule.create(viewProvider, listProvider));
    // The cast drops the generic type of modelProvider for the first parameter. After the view,
    // the error handler, Application, ImageLoaderManager and AppManager providers appear twice in
    // the same order, and the adapter provider comes last.
    this.presenterProvider = DoubleCheck.provider(ScienceTestNewPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, configProvider, dataCacheProvider, errorHandlerProvider, applicationProvider, configProvider, dataCacheProvider, dataSourceProvider));
    // The NormalDialog provider depends only on the view.
    this.recordProvider = DoubleCheck.provider(LoginModule2.create(viewProvider));
  }

  @Override
  public void inject(ScienceTestNewActivity activity) {
    injectScienceTestNewActivity(activity);
  }

  /**
   * The presenter goes in through the framework's BaseActivity injector, then the dialog and
   * adapter through ScienceTestActivityInjector; the activity itself is returned.
   */
  public final ScienceTestNewActivity injectScienceTestNewActivity(ScienceTestNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ScienceTestActivityInjector.injectRecord(instance, recordProvider.get());
    ScienceTestActivityInjector.injectDataSource(instance, dataSourceProvider.get());
    return instance;
  }

  public static final class Builder implements ScienceTestNewActivityComponent.Builder {
    public ScienceTestContract.View view;

    public AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(ScienceTestContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ScienceTestNewActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the view or
      // AppComponent setter was never called.
      Preconditions.checkBuilderRequirement(view, ScienceTestContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScienceTestNewComponent(appComponent, view);
    }
  }

  /**
   * Asks AppComponent on every get; a null result becomes a NullPointerException with the shown
   * message.
   */
  public static class HelperProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public HelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * It does not null-check the way its siblings do. On every get it asks AppComponentProviders for
   * the provider tied to this AppComponent and returns that provider's value.
   */
  public static class ConfigProvider implements Provider<ImageLoaderManager> {
    public final AppComponent appComponent;

    public ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
      return AppComponentProviders.imageLoaderManager(appComponent).get();
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
