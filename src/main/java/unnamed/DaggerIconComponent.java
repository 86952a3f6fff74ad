/*
 * Wires together the objects for the icon screens. Builder collects an AppComponent and the view,
 * then build() runs the constructor, and initialize fills every provider field. The six nested
 * providers each read one value from the AppComponent on every get() call. The model, list,
 * adapter and presenter providers are built from those, each wrapped in DoubleCheck.provider. The
 * three inject methods then hand the presenter, plus an adapter where needed, to IconActivity,
 * IconInfoActivity or IconFragment. All provider fields are shared state, set once by initialize
 * and read by every inject call.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.IconModel;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;
import com.edu.dzxc.mvp.presenter.IconPresenter;
import com.edu.dzxc.mvp.ui.activity.IconActivity;
import com.edu.dzxc.mvp.ui.activity.IconInfoActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerIconComponent implements IconComponent {
  /**
   * Assigned in initialize; stays null if that method has not run.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<IconModel> iconModelProvider;

  public Provider<IconContract.IconContractView> iconContractViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Supplies the ArrayList that iconDataProvider passes to IconAdapter along with the view.
   */
  public Provider<ArrayList<Icon>> iconListProvider;

  public Provider<IconAdapter> iconDataProvider;

  /**
   * Supplies the ArrayList that iconInfoProvider passes to IconGroupAdapter along with the view.
   */
  public Provider<List<ResultIconGroupBean>> iconGroupsProvider;

  public Provider<IconGroupAdapter> iconInfoProvider;

  public Provider<IconPresenter> iconPresenterProvider;

  /**
   * Public, so callers can skip Builder, but then nothing checks the two arguments for null before
   * initialize stores them.
   */
  public DaggerIconComponent(AppComponent appComponentParam, IconContract.IconContractView iconViewParam) {
    initialize(appComponentParam, iconViewParam);
  }

  /**
   * Entry point for callers; set appComponent and view on the builder before calling build().
   */
  public static IconComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(IconActivity iconActivity) {
    injectIconActivityMembers(iconActivity);
  }

  /**
   * Only the presenter is injected here; no adapter is set on IconInfoActivity.
   */
  @Override
  public void inject(IconInfoActivity iconActivity) {
    injectIconInfoActivityMembers(iconActivity);
  }

  @Override
  public void inject(IconFragment iconFragment) {
    injectIconFragmentMembers(iconFragment);
  }

  /**
   * The lambdas read the provider fields only when get() runs, so they may name fields assigned
   * further down. The IconPresenterFactory.create call at the end is different: it receives the
   * field values as they are at that moment. Every provider it takes must therefore be assigned
   * above it, or null is passed in.
   */
  public final void initialize(final AppComponent appComponentParam, final IconContract.IconContractView iconViewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The Gson and Application providers each fill the base model's slot and IconModel's own.
    this.iconModelProvider = DoubleCheck.provider(() -> {
      // The repository manager comes from the AppComponent through RepositoryManagerProvider, so a
      // null there throws before the model exists.
      IconModel model = new IconModel(repositoryManagerProvider.get());
      ((BaseModel) model).mGson = gsonProvider.get();
      ((BaseLoginModel) model).application = applicationProvider.get();
      // These two assignments fill IconModel's own fields, as distinct from the inherited slots
      // set by the casts just above.
      model.mGson = gsonProvider.get();
      model.mApplication = applicationProvider.get();
      return model;
    });
    // Wraps the single view instance given to the builder, so both adapters and the presenter
    // receive that same view.
    this.iconContractViewProvider = InstanceFactory.create(iconViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // The load strategy is read from the AppComponent's ImageLoader each time the lambda runs, not
    // once at this line.
    this.imageLoaderManagerProvider = ImageLoaderManagerFactory.create(() -> imageLoaderProvider.get().getLoadImgStrategy());
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.iconListProvider = DoubleCheck.provider(ArrayList::new);
    // The adapter and the presenter both come from the same view provider, so the adapter's view
    // is the one passed to the builder.
    this.iconDataProvider = DoubleCheck.provider(() -> new IconAdapter(iconContractViewProvider.get(), iconListProvider.get()));
    this.iconGroupsProvider = DoubleCheck.provider(ArrayList::new);
    this.iconInfoProvider = DoubleCheck.provider(() -> new IconGroupAdapter(iconContractViewProvider.get(), iconGroupsProvider.get()));
    // Same-typed providers repeat in this list, so swapping two of them still compiles but feeds
    // the wrong slot. Keep the order of IconPresenterFactory.create.
    this.iconPresenterProvider = DoubleCheck.provider(IconPresenterFactory.create(iconModelProvider, iconContractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, iconDataProvider, iconInfoProvider));
  }

  /**
   * The activity gets the presenter and the sign list; the fragment gets the group list instead.
   * The same instance is returned.
   */
  public final IconActivity injectIconActivityMembers(IconActivity instance) {
    // The presenter goes through the framework's BaseActivity injector rather than a direct field
    // write.
    BaseActivity_MembersInjector.injectMPresenter(instance, iconPresenterProvider.get());
    instance.iconAdapter = iconDataProvider.get();
    return instance;
  }

  public final IconFragment injectIconFragmentMembers(IconFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, iconPresenterProvider.get());
    // The fragment receives the group adapter backed by iconGroupsProvider, not the icon-list
    // adapter.
    instance.iconGroupAdapter = iconInfoProvider.get();
    return instance;
  }

  public final IconInfoActivity injectIconInfoActivityMembers(IconInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, iconPresenterProvider.get());
    return instance;
  }

  /**
   * get() hands the result of appManager to Preconditions.checkNotNull with the null-result
   * message. The value is read from appComponent on each call.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as AppManagerProvider: application() is read and null-checked on each
   * get().
   */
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

  /**
   * Reads gson() on each get() and rejects null with the component-method message.
   */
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

  /**
   * Reads imageLoader() on each get(); imageLoaderManagerProvider also calls this to reach the
   * load strategy.
   */
  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads repositoryManager() on each get(); iconModelProvider uses it to construct the model.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads rxErrorHandler() on each get(); the presenter factory receives this provider twice.
   */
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

  /**
   * Both appComponent and the view must be set before build(); build checks each of them with
   * Preconditions.checkBuilderRequirement.
   */
  public static final class Builder implements IconComponent.Builder {
    /**
     * Null until appComponent(...) is called; build() rejects the builder while it is still null.
     */
    public AppComponent appComponent;

    public IconContract.IconContractView iconContractView;

    public Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here at once, instead of later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(IconContract.IconContractView view) {
      this.iconContractView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IconComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a value is unset. The view is
      // checked first, so when both values are missing the error names the view.
      Preconditions.checkBuilderRequirement(iconContractView, IconContract.IconContractView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIconComponent(appComponent, iconContractView);
    }
  }
}
