/*
 * Builds the login graph: the constructor creates every provider from an AppComponent and the
 * login view, and the three inject methods give two activities and one fragment the presenter
 * provider's result. App-wide dependencies come through nested adapters that call the AppComponent
 * on each get(). The image loader manager is assembled here from the app image loader rather than
 * fetched ready-made. Components are created through the nested Builder, which demands both
 * inputs.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LoginModel;
import com.edu.dzxc.mvp.presenter.LoginPresenter;
import com.edu.dzxc.mvp.ui.activity.LoginActivity;
import com.edu.dzxc.mvp.ui.activity.LoginPageActivity;
import com.edu.dzxc.mvp.ui.fragment.LoginFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent {
  public Provider<IRepositoryManager> apiServiceProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<LoginModel> loginModelProvider;

  public Provider<LoginContract.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> commonServiceProvider;

  public Provider<AppManager> cacheProvider;

  /**
   * Shared source for all three inject methods, the activities and the fragment alike.
   */
  public Provider<LoginPresenter> loginPresenterProvider;

  /**
   * No null checks run here; they happen in the Builder setters and in build().
   */
  public DaggerLoginComponent(AppComponent appComponent, LoginContract.View view) {
    initialize(appComponent, view);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, LoginContract.View view) {

    // These assignments must come before the model and presenter factories, which receive the
    // field values as arguments; reordering them would pass null providers.
    this.apiServiceProvider = new ApiServiceProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // The login model takes three providers, in this order: repository, Gson and Application.
    this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(apiServiceProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);

    this.commonServiceProvider = new CommonServiceProvider(appComponent);

    this.cacheProvider = new CacheProvider(appComponent);

    // The presenter depends on the model, the view wrapper and the four app-wide providers, so it
    // is built last.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create((Provider) loginModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, commonServiceProvider, cacheProvider));
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginPageActivity loginPageActivity) {
    injectLoginPageActivity(loginPageActivity);
  }

  public final LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public final LoginFragment injectLoginFragment(LoginFragment instance) {
    // The fragment goes through the fragment-side members injector, while the two activities use
    // the activity-side one; all three receive a presenter from the same provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public final LoginPageActivity injectLoginPageActivity(LoginPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Each adapter below holds only the AppComponent and asks it afresh on every get(). checkNotNull
   * turns a null answer into a NullPointerException with the given message.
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

    /**
     * Each call builds a new factory around a lambda. The imageLoader() null check runs only when
     * that lambda itself runs, not when create() is called.
     */
    @Override
    public ImageLoaderManager get() {
      // The screens take the app's ImageLoaderManager; it is built on the app image loader's strategy.
      return ImageLoaderManagerFactory.create(() -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method").getLoadImgStrategy()).get();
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
   * Both setters reject null immediately. build() throws IllegalStateException if either the view
   * or the AppComponent was never supplied.
   */
  public static final class Builder implements LoginComponent.Builder {
    public AppComponent appComponent;

    public LoginContract.View view;

    @Override
    public Builder view(LoginContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(view, LoginContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(appComponent, view);
    }
  }
}
