/*
 * Wires the auth screens to one presenter graph. The constructor builds every provider from an
 * AppComponent and the view. Each inject method then hands the presenter provider's result to the
 * base activity's injector. Providers for app-wide objects are thin adapters that ask the
 * AppComponent again on every get() and reject null. The model provider feeds the presenter
 * provider, which also takes the view and four app-wide providers. Instances come from the nested
 * Builder, which requires both the view and the AppComponent before build() runs.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.AuthModel;
import com.edu.dzxc.mvp.presenter.AuthPresenter;
import com.edu.dzxc.mvp.ui.activity.AuthCoachActivity;
import com.edu.dzxc.mvp.ui.activity.AuthCoachResultActivity;
import com.edu.dzxc.mvp.ui.activity.AuthSchoolActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Reads repositoryManager() from the AppComponent and is passed to the model factory as its
   * first dependency.
   */
  public Provider<IRepositoryManager> apiServiceProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<AuthModel> authModelProvider;

  public Provider<CertificationContract.View2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> commonServiceProvider;

  public Provider<AppManager> cacheProvider;

  /**
   * All three inject methods read this field, so every screen gets whatever instance this provider
   * returns.
   */
  public Provider<AuthPresenter> authPresenterProvider;

  /**
   * Runs all wiring eagerly in the constructor; null arguments are not checked here, only in the
   * Builder.
   */
  public DaggerAuthComponent(AppComponent appComponent, CertificationContract.View2 view) {
    initialize(appComponent, view);
  }

  public static AuthComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, CertificationContract.View2 view) {

    // Leaf providers are created first because their field values are passed into the model and
    // presenter factories below, and a field still unset at that point would be handed over as
    // null.
    this.apiServiceProvider = new ApiServiceProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // The model depends on the repository, Gson and Application providers; gsonProvider fills two
    // of its four slots.
    this.authModelProvider = DoubleCheck.provider(AuthModelFactory.create(apiServiceProvider, gsonProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.commonServiceProvider = new CommonServiceProvider(appComponent);

    this.cacheProvider = new CacheProvider(appComponent);

    // Built last because it needs the model provider and every app-wide provider assigned above.
    this.authPresenterProvider = DoubleCheck.provider(AuthPresenter_Factory.create((Provider) authModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, commonServiceProvider, cacheProvider));
  }

  @Override
  public void inject(AuthCoachActivity authCoachActivity) {
    injectAuthCoachActivity(authCoachActivity);
  }

  @Override
  public void inject(AuthCoachResultActivity authCoachResultActivity) {
    injectAuthCoachResultActivity(authCoachResultActivity);
  }

  @Override
  public void inject(AuthSchoolActivity authSchoolActivity) {
    injectAuthSchoolActivity(authSchoolActivity);
  }

  public final AuthCoachActivity injectAuthCoachActivity(AuthCoachActivity instance) {
    // Each injection calls get() on the presenter provider once and stores the result in the
    // activity through the base activity's members injector; the other two screens follow the same
    // pattern.
    BaseActivity_MembersInjector.injectMPresenter(instance, authPresenterProvider.get());
    return instance;
  }

  public final AuthCoachResultActivity injectAuthCoachResultActivity(AuthCoachResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, authPresenterProvider.get());
    return instance;
  }

  public final AuthSchoolActivity injectAuthSchoolActivity(AuthSchoolActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, authPresenterProvider.get());
    return instance;
  }

  /**
   * Each nested adapter keeps only the AppComponent and queries it on every get(). checkNotNull
   * turns a null answer into a NullPointerException carrying the given message.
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
      // The image loader manager comes through AppComponentProviders rather than a direct
      // component method, then gets the same null check as the others.
      return Preconditions.checkNotNull(AppComponentProviders.imageLoaderManager(appComponent).get(), "Cannot return null from a non-@Nullable component method");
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
   * Both setters reject null at once. build() throws IllegalStateException if either value was
   * never set, so a partly filled Builder fails at build time rather than at injection.
   */
  public static final class Builder implements AuthComponent.Builder {
    public AppComponent appComponent;

    public CertificationContract.View2 view;

    @Override
    public Builder view(CertificationContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AuthComponent build() {
      Preconditions.checkBuilderRequirement(view, CertificationContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAuthComponent(appComponent, view);
    }
  }
}
