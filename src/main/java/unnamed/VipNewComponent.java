package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.VipNewModel;
import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.edu.dzxc.mvp.ui.activity.VipADActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew2Activity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.edu.dzxc.mvp.ui.activity.VipNewActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One component serves VipNewActivity, VipNew2Activity, VipNew3Activity and VipADActivity, all
 * sharing one view of type VipContract.View2.
 */
public final class VipNewComponent implements VipNewInjector {
  public qd1<vi0> repositoryManagerProvider;

  public qd1<Gson> gsonProvider;

  public qd1<Application> applicationProvider;

  public qd1<VipNewModel> VipNewModelProvider;

  public qd1<VipContract.View2> viewProvider;

  public qd1<RxErrorHandler> errorHandlerProvider;

  public qd1<el0> imageLoaderProvider;

  public qd1<h7> appManagerProvider;

  public qd1<VipNewPresenter> vipNewPresenterProvider;

  public VipNewComponent(y6 appComponent, VipContract.View2 view) {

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

  /**
   * Assignment order matters. Factory calls read the fields as they stand, so each provider must
   * exist before the factory that receives it, or null is passed in.
   */
  public final void initialize(final y6 appComponent, final VipContract.View2 viewParam) {
    this.repositoryManagerProvider = new CacheProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Arguments are positional, in the order of VipNewModel_Factory.create. The gson and
    // application providers each fill two positions.
    this.VipNewModelProvider =
            i20.b(
                    VipNewModel_Factory.create(
                            repositoryManagerProvider,
                            gsonProvider,
                            applicationProvider,
                            gsonProvider,
                            applicationProvider));

    this.viewProvider = ul0.a(viewParam);

    this.errorHandlerProvider =
            new ErrorHandlerProvider(appComponent);

    this.imageLoaderProvider =
            new ImageLoaderProvider(appComponent);

    this.appManagerProvider =
            new AppManagerProvider(appComponent);

    // Arguments are positional. The error handler, application, image loader and app manager
    // providers each fill two positions of VipNewPresenter_Factory.create.
    this.vipNewPresenterProvider =
            i20.b(
                    VipNewPresenter_Factory.create(
                            (qd1) VipNewModelProvider,
                            viewProvider,
                            errorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider,
                            errorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider));
  }

  /**
   * All four inject methods draw from the same vipNewPresenterProvider and pass the result to w9.c
   * with the activity.
   */
  public final VipADActivity injectVipADActivity(VipADActivity activity) {
    w9.c(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public final VipNew2Activity injectVipNew2Activity(VipNew2Activity activity) {
    w9.c(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public final VipNew3Activity injectVipNew3Activity(VipNew3Activity activity) {
    w9.c(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public final VipNewActivity injectVipNewActivity(VipNewActivity activity) {
    w9.c(activity, vipNewPresenterProvider.get());
    return activity;
  }

  public static final class Builder implements VipNewInjector.Builder {
    public y6 appComponent;

    public VipContract.View2 view;

    public Builder() {}

    /**
     * Both view and appComponent go to vb1.a with their type before the component is constructed,
     * so both setters belong before build().
     */
    @Override
    public VipNewInjector build() {
      vb1.a(view, VipContract.View2.class);
      vb1.a(appComponent, y6.class);
      return new VipNewComponent(appComponent, view);
    }

    @Override
    public Builder view(VipContract.View2 view) {
      this.view = vb1.b(view);
      return this;
    }

    @Override
    public Builder appComponent(y6 appComponent) {
      this.appComponent = vb1.b(appComponent);
      return this;
    }
  }

  public static class AppManagerProvider implements qd1<h7> {
    public final y6 appComponent;

    public AppManagerProvider(y6 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached here. Every get() asks appComponent again, and the message text states
     * that a null result is not allowed.
     */
    @Override
    public h7 get() {
      return vb1.c(
              appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ErrorHandlerProvider implements qd1<RxErrorHandler> {
    public final y6 appComponent;

    public ErrorHandlerProvider(y6 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return vb1.c(
              appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheProvider implements qd1<vi0> {
    public final y6 appComponent;

    public CacheProvider(y6 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public vi0 get() {
      return vb1.c(
              appComponent.k(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements qd1<Gson> {
    public final y6 appComponent;

    public GsonProvider(y6 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return vb1.c(
              appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements qd1<Application> {
    public final y6 appComponent;

    public ApplicationProvider(y6 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return vb1.c(
              appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements qd1<el0> {
    public final y6 appComponent;

    public ImageLoaderProvider(y6 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public el0 get() {
      return vb1.c(
              appComponent.i(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
