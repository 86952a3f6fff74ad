/*
 * Wires the car-type selection screen. The constructor creates every provider from an AppComponent
 * and a UserContract.UserView, and inject hands the activity the presenter provider's result. The
 * presenter is assembled by hand inside a lambda rather than by a separate factory class. App-wide
 * dependencies come through nested adapters that query the AppComponent on every get(). The
 * Builder names its setters module and dependencies and requires both values.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;

import android.app.Application;

import com.edu.dzxc.mvp.model.SelectCarTypeModel;
import com.edu.dzxc.mvp.presenter.SelectCarTypePresenter;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectCarTypeComponent implements SelectCarTypeComponent {
  public Provider<IRepositoryManager> apiServiceProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SelectCarTypeModel> selectCarTypeModelProvider;

  public Provider<UserContract.UserView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> commonServiceProvider;

  public Provider<AppManager> cacheProvider;

  public Provider<SelectCarTypePresenter> selectCarTypePresenterProvider;

  public DaggerSelectCarTypeComponent(AppComponent appComponent, UserContract.UserView view) {
    initialize(appComponent, view);
  }

  public static SelectCarTypeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, UserContract.UserView view) {

    // Set before the model factory call below, which receives these field values directly.
    this.apiServiceProvider = new ApiServiceProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // gsonProvider fills two of the model's four dependency slots; the other two are the
    // repository and Application providers.
    this.selectCarTypeModelProvider = DoubleCheck.provider(SelectCarTypeModelFactory.create(apiServiceProvider, gsonProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.commonServiceProvider = new CommonServiceProvider(appComponent);

    this.cacheProvider = new CacheProvider(appComponent);

    // One presenter per component, its four base fields set after construction.
    this.selectCarTypePresenterProvider = DoubleCheck.provider(() -> {
      // The lambda reads the provider fields when it runs, not when it is created. Construction
      // takes only the model and the view; everything else is assigned afterwards.
      SelectCarTypePresenter presenter = new SelectCarTypePresenter(selectCarTypeModelProvider.get(), viewProvider.get());
      presenter.errorHandler = rxErrorHandlerProvider.get();
      presenter.application = applicationProvider.get();
      presenter.imageLoader = commonServiceProvider.get();
      presenter.appManager = cacheProvider.get();
      // The presenter is returned only after all four assignments, so a caller never receives it
      // with those fields unset.
      return presenter;
    });
  }

  @Override
  public void inject(SelectCarTypeActivity activity) {
    injectSelectCarTypeActivity(activity);
  }

  public final SelectCarTypeActivity injectSelectCarTypeActivity(SelectCarTypeActivity instance) {
    // Calls get() on the presenter provider and stores the result through the base activity's
    // members injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, selectCarTypePresenterProvider.get());
    return instance;
  }

  /**
   * Each adapter keeps only the AppComponent and asks it again on every get(); checkNotNull turns
   * a null answer into a NullPointerException with the given message.
   */
  public static class CacheProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CommonServiceProvider implements Provider<ImageLoaderManager> {
    public final AppComponent appComponent;

    public CommonServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
      // Returns the AppComponentProviders result as it comes. Unlike the neighbouring adapters
      // there is no checkNotNull, so a null would be assigned to the presenter's imageLoader
      // field.
      return AppComponentProviders.imageLoaderManager(appComponent).get();
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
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

  public static class ApiServiceProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * module() takes the view and dependencies() takes the AppComponent. Each rejects null at once,
   * and build() throws IllegalStateException if either was never called.
   */
  public static final class Builder implements SelectCarTypeComponent.Builder {
    public AppComponent appComponent;

    public UserContract.UserView view;

    @Override
    public Builder module(UserContract.UserView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder dependencies(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectCarTypeComponent build() {
      Preconditions.checkBuilderRequirement(view, UserContract.UserView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectCarTypeComponent(appComponent, view);
    }
  }
}
