package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.IconModel;
import com.edu.dzxc.mvp.model.entity.Icon;
import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;
import com.edu.dzxc.mvp.presenter.IconPresenter;
import com.edu.dzxc.mvp.ui.activity.IconActivity;
import com.edu.dzxc.mvp.ui.activity.IconInfoActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the icon screens. All providers are created once in initialize and shared by every
 * inject call on this instance.
 */
public final class DaggerIconComponent implements IconComponent {
  public Provider2<RepositoryManager> repositoryManagerProvider;

  public Provider2<Gson> gsonProvider;

  public Provider2<Application> applicationProvider;

  public Provider2<IconModel> iconModelProvider;

  public Provider2<IconContract.View> iconContractViewProvider;

  public Provider2<RxErrorHandler> rxErrorHandlerProvider;

  public Provider2<ImageLoaderManager> imageLoaderProvider;

  public Provider2<AppManager> appManagerProvider;

  public Provider2<ArrayList<Icon>> iconListProvider;

  public Provider2<IconData> iconDataProvider;

  public Provider2<List<ResultIconGroupBean>> iconGroupsProvider;

  public Provider2<IconInfo> iconInfoProvider;

  public Provider2<IconPresenter> iconPresenterProvider;

  /**
   * Normally reached through Builder.build, which checks both arguments before calling here.
   */
  public DaggerIconComponent(AppComponent appComponentParam, IconContract.View iconViewParam) {
    initialize(appComponentParam, iconViewParam);
  }

  public static IconComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectIconActivity(IconActivity iconActivity) {
    injectIconActivityMembers(iconActivity);
  }

  @Override
  public void injectIconInfoActivity(IconInfoActivity iconActivity) {
    injectIconInfoActivityMembers(iconActivity);
  }

  @Override
  public void injectIconFragment(IconFragment iconFragment) {
    injectIconFragmentMembers(iconFragment);
  }

  /**
   * Assignment order matters: each factory captures the provider fields passed to it, so a field
   * must be assigned before any later line that passes it on.
   */
  public final void initialize(final AppComponent appComponentParam, final IconContract.View iconViewParam) {
    // These pass-through providers keep only appComponent and ask it again on every get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Arguments are positional and must follow IconModel_Factory.create's parameter order; the
    // Gson and Application providers appear twice in that list.
    this.iconModelProvider = DoubleCheck.b(IconModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
    // Every object below that takes the view receives this same instance given to the builder.
    this.iconContractViewProvider = InstanceFactory2.create(iconViewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.iconListProvider = DoubleCheck.b(IconModule_IconListFactory.create());
    this.iconDataProvider = DoubleCheck.b(IconData_Factory.create(iconContractViewProvider, iconListProvider));
    this.iconGroupsProvider = DoubleCheck.b(IconModule_IconGroupListFactory.create());
    this.iconInfoProvider = DoubleCheck.b(IconInfo_Factory.create(iconContractViewProvider, iconGroupsProvider));
    // Same-typed providers repeat in this list, so swapping two of them still compiles but feeds
    // the wrong slot. Keep the order of IconPresenter_Factory.create.
    this.iconPresenterProvider = DoubleCheck.b(IconPresenter_Factory.create(iconModelProvider, iconContractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, iconDataProvider, iconInfoProvider));
  }

  /**
   * The activity gets the presenter and IconData; the fragment gets IconInfo instead. The same
   * instance is returned.
   */
  public final IconActivity injectIconActivityMembers(IconActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, iconPresenterProvider.get());
    IconActivity_MembersInjector.injectICon(instance, iconDataProvider.get());
    return instance;
  }

  public final IconFragment injectIconFragmentMembers(IconFragment instance) {
    FragmentUtils_MembersInjector.injectMPresenter(instance, iconPresenterProvider.get());
    IconFragment_MembersInjector.injectIcon(instance, iconInfoProvider.get());
    return instance;
  }

  /**
   * This activity receives only the presenter.
   */
  public final IconInfoActivity injectIconInfoActivityMembers(IconInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, iconPresenterProvider.get());
    return instance;
  }

  /**
   * get() hands the result of getAppManager to Preconditions.c with the null-result message. The
   * value is read from appComponent on each call.
   */
  public static class AppManagerProvider implements Provider2<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.c(appComponent.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider2<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.c(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider2<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.c(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider2<ImageLoaderManager> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
      return Preconditions.c(appComponent.getImageLoaderManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerProvider implements Provider2<RepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.c(appComponent.getRepositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider2<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.c(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both appComponent and iconContractView must be set before build(); build checks each of them
   * with Preconditions.a.
   */
  public static final class Builder implements IconComponent.Builder {
    public AppComponent appComponent;

    public IconContract.View iconContractView;

    public Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    @Override
    public Builder iconContractView(IconContract.View view) {
      this.iconContractView = Preconditions.b(view);
      return this;
    }

    @Override
    public IconComponent build() {
      Preconditions.a(iconContractView, IconContract.View.class);
      Preconditions.a(appComponent, AppComponent.class);
      return new DaggerIconComponent(appComponent, iconContractView);
    }
  }
}
