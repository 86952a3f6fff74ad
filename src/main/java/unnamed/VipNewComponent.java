/*
 * Builds the object graph shared by four screens: VipNewActivity, VipNew2Activity, VipNew3Activity
 * and VipADActivity. The Builder takes an AppComponent and a VipContract.View2 and rejects null or
 * missing values, and build() runs initialize(). initialize() wires per-call adapters over the
 * AppComponent, a model provider, an image-loader manager derived from the image loader's
 * strategy, and a presenter provider whose lambda constructs VipNewPresenter and sets its fields
 * by hand. Each inject method takes the presenter from that one provider and sets it as the
 * activity's mPresenter, so every screen's presenter is built with the view given to the builder.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.VipNewModel;
import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.edu.dzxc.mvp.ui.activity.VipADActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew2Activity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.edu.dzxc.mvp.ui.activity.VipNewActivity;
import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipNewComponent implements VipNewInjector {
  /**
   * Set once by initialize(). The presenter lambda reads these fields when it runs, not when it is
   * created, so a field reassigned before the first presenter request changes what that presenter
   * receives.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<VipNewModel> VipNewModelProvider;

  public Provider<VipContract.View2> viewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<VipNewPresenter> vipNewPresenterProvider;

  public VipNewComponent(AppComponent appComponent, VipContract.View2 view) {

    initialize(appComponent, view);
  }

  public static VipNewInjector.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectVipNew(VipNewActivity activity) {
    injectVipNewActivity(activity);
  }

  @Override
  public void injectVipNew2(VipNew2Activity activity) {
    injectVipNew2Activity(activity);
  }

  @Override
  public void injectVipNew3(VipNew3Activity activity) {
    injectVipNew3Activity(activity);
  }

  @Override
  public void injectVipAD(VipADActivity activity) {
    injectVipADActivity(activity);
  }

  public final void initialize(final AppComponent appComponent, final VipContract.View2 viewParam) {
    this.repositoryManagerProvider = new CacheProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // VipNewModel_Factory takes five providers, and gsonProvider and applicationProvider each
    // appear twice, filling two Gson slots and two Application slots.
    this.VipNewModelProvider =
            DoubleCheck.provider(
                    VipNewModel_Factory.create(
                            repositoryManagerProvider,
                            gsonProvider,
                            applicationProvider,
                            gsonProvider,
                            applicationProvider));

    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider =
            new ErrorHandlerProvider(appComponent);

    this.imageLoaderProvider =
            new ImageLoaderProvider(appComponent);

    this.appManagerProvider =
            new AppManagerProvider(appComponent);

        // The lambda reads the image loader from the AppComponent only when
        // ImageLoaderManagerFactory calls it, not during initialize(), and passes on that loader's
        // getLoadImgStrategy().
        this.imageLoaderManagerProvider =
            ImageLoaderManagerFactory.create(() -> imageLoaderProvider.get().getLoadImgStrategy());

    // The error handler, application, image loader and app manager each fill two slots: the
    // base presenter's and VipNewPresenter's own.
    this.vipNewPresenterProvider =
            DoubleCheck.provider(() -> {
              // Runs when the wrapper made by DoubleCheck.provider calls it, not during
              // initialize(), so the model and view are fetched at that point.
              VipNewPresenter presenter = new VipNewPresenter(VipNewModelProvider.get(), viewProvider.get());
              // Assigning through the BaseLoginPresenter reference writes the fields as declared
              // on the base class. Where VipNewPresenter declares fields with the same names, the
              // presenter.* writes below go to those instead.
              BaseLoginPresenter<?, ?> base = presenter;
              base.errorHandler = errorHandlerProvider.get();
              base.application = applicationProvider.get();
              // The base field receives an ImageLoaderManager, the same kind of value as
              // presenter.imageLoaderManager, not the raw ImageLoader.
              base.imageLoader = imageLoaderManagerProvider.get();
              base.appManager = appManagerProvider.get();
              // Each adapter's get() asks the AppComponent again, and imageLoaderManagerProvider
              // is asked a second time. The second group can therefore hold different objects from
              // the base fields if those sources return new ones.
              presenter.errorHandler = errorHandlerProvider.get();
              presenter.application = applicationProvider.get();
              presenter.imageLoaderManager = imageLoaderManagerProvider.get();
              presenter.appManager = appManagerProvider.get();
              return presenter;
            });
  }

  /**
   * All four inject methods draw from the same vipNewPresenterProvider and set it as the
   * activity's mPresenter.
   */
  public final VipADActivity injectVipADActivity(VipADActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public final VipNew2Activity injectVipNew2Activity(VipNew2Activity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public final VipNew3Activity injectVipNew3Activity(VipNew3Activity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public final VipNewActivity injectVipNewActivity(VipNewActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public static final class Builder implements VipNewInjector.Builder {
    public AppComponent appComponent;

    public VipContract.View2 view;

    public Builder() {}

    @Override
    public VipNewInjector build() {
      // Both values must have been set. A missing one makes checkBuilderRequirement throw before
      // any component is constructed.
      Preconditions.checkBuilderRequirement(view, VipContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VipNewComponent(appComponent, view);
    }

    @Override
    public Builder view(VipContract.View2 view) {
      // Null is rejected here in the setter, not later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent for its AppManager on every get() rather than caching it. The five
   * adapters below work the same way for their own types.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message, raised when
      // get() is called.
      return Preconditions.checkNotNull(
              appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
              appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
              appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
              appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
              appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
