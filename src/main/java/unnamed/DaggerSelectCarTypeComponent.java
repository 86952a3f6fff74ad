package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SelectCarTypeModel;
import com.edu.dzxc.mvp.presenter.SelectCarTypePresenter;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires SelectCarTypePresenter for one activity. The presenter and model are each a single
 * instance per component through DoubleCheck.
 */
public final class DaggerSelectCarTypeComponent implements SelectCarTypeComponent {
  public Provider<RepositoryManager> apiServiceProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SelectCarTypeModel> selectCarTypeModelProvider;

  public Provider<SelectCarTypeContract.UserView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> commonServiceProvider;

  public Provider<AppManager> cacheProvider;

  public Provider<SelectCarTypePresenter> selectCarTypePresenterProvider;

  public DaggerSelectCarTypeComponent(AppComponent appComponent, SelectCarTypeContract.UserView view) {
    initialize(appComponent, view);
  }

  public static SelectCarTypeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters: factories read the provider fields at creation time, so a moved line
   * could pass null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, SelectCarTypeContract.UserView view) {

    // These adapters do not cache; each get() calls appComponent again.
    this.apiServiceProvider = new ApiServiceProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // The Gson provider fills two slots of the model factory.
    this.selectCarTypeModelProvider = DoubleCheck.provider(SelectCarTypeModel_Factory.create(apiServiceProvider, gsonProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory2.create(view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.commonServiceProvider = new CommonServiceProvider(appComponent);

    this.cacheProvider = new CacheProvider(appComponent);

    // The raw cast is the reason for the unchecked suppression.
    this.selectCarTypePresenterProvider = DoubleCheck.provider(SelectCarTypePresenter_Factory.create((Provider) selectCarTypeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, commonServiceProvider, cacheProvider));
  }

  @Override
  public void inject(SelectCarTypeActivity activity) {
    injectSelectCarTypeActivity(activity);
  }

  public final SelectCarTypeActivity injectSelectCarTypeActivity(SelectCarTypeActivity instance) {
    ActivityPresenterInjector.injectPresenter(instance, selectCarTypePresenterProvider.get());
    return instance;
  }

  public static class CacheProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from appComponent is rejected with this message on each call.
      return Preconditions.require2(appComponent.cache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CommonServiceProvider implements Provider<ImageLoaderManager> {
    public final AppComponent appComponent;

    public CommonServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
      return Preconditions.require2(appComponent.commonService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.require2(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.require2(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.require2(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApiServiceProvider implements Provider<RepositoryManager> {
    public final AppComponent appComponent;

    public ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.require2(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder implements SelectCarTypeComponent.Builder {
    public AppComponent appComponent;

    public SelectCarTypeContract.UserView view;

    @Override
    public Builder module(SelectCarTypeContract.UserView view) {
      // A null view is rejected when it is set.
      this.view = Preconditions.require2(view);
      return this;
    }

    /**
     * This builder takes AppComponent through dependencies(), not appComponent(), unlike the other
     * components.
     */
    @Override
    public Builder dependencies(AppComponent appComponent) {
      this.appComponent = Preconditions.require2(appComponent);
      return this;
    }

    @Override
    public SelectCarTypeComponent build() {
      // Build fails unless both values were set.
      Preconditions.checkBuilderRequirement(view, SelectCarTypeContract.UserView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectCarTypeComponent(appComponent, view);
    }
  }
}
