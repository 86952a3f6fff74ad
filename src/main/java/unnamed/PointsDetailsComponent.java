package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.PointsDetailsModel;
import com.edu.dzxc.mvp.presenter.PointsDetailsPresenter;
import com.edu.dzxc.mvp.ui.fragment.PointsDetailsFragment;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the points-details fragment. The provider fields are filled by initialize, which the
 * constructor runs once per component.
 */
public final class PointsDetailsComponent implements PointsDetailsFragmentComponent {
  public qd1<vi0> repositoryManagerProvider;

  public qd1<Gson> gsonProvider;

  public qd1<Application> applicationProvider;

  public qd1<PointsDetailsModel> modelProvider;

  public qd1<PointsDetailsContract.View> viewProvider;

  public qd1<RxErrorHandler> errorHandlerProvider;

  public qd1<el0> imageLoaderProvider;

  public qd1<h7> appManagerProvider;

  public qd1<PointsDetailsPresenter> pointsDetailsPresenterProvider;

  public PointsDetailsComponent(y6 appComponent, PointsDetailsContract.View view) {

    initialize(appComponent, view);
  }

  public static PointsDetailsFragmentComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectFragment(PointsDetailsFragment fragment) {
    injectPointsDetailsFragment(fragment);
  }

  /**
   * Order matters. Each factory call reads the provider fields as they stand, so a provider must
   * be assigned before the factory that takes it, or null is passed in.
   */
  public final void initialize(final y6 appComponent, final PointsDetailsContract.View viewParam) {
    this.repositoryManagerProvider = new CacheProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    this.modelProvider =
            i20.b(
                    PointsDetailsModel_Factory.create(
                            repositoryManagerProvider,
                            gsonProvider,
                            applicationProvider));

    this.viewProvider = ul0.a(viewParam);

    this.errorHandlerProvider =
            new ErrorHandlerProvider(appComponent);

    this.imageLoaderProvider =
            new ImageLoaderProvider(appComponent);

    this.appManagerProvider =
            new AppManagerProvider(appComponent);

    // Arguments are positional and must follow the parameter order of
    // PointsDetailsPresenter_Factory.create. errorHandlerProvider fills two positions.
    this.pointsDetailsPresenterProvider =
            i20.b(
                    PointsDetailsPresenter_Factory.create(
                            (qd1) modelProvider,
                            viewProvider,
                            errorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider,
                            errorHandlerProvider));
  }

  /**
   * Gets the presenter from its provider at injection time and passes it to ea.c with the
   * fragment. Returns the same fragment.
   */
  public final PointsDetailsFragment injectPointsDetailsFragment(PointsDetailsFragment fragment) {
    ea.c(fragment, pointsDetailsPresenterProvider.get());
    return fragment;
  }

  public static final class Builder implements PointsDetailsFragmentComponent.Builder {
    public y6 appComponent;

    public PointsDetailsContract.View view;

    public Builder() {}

    /**
     * Both view and appComponent go to vb1.a with their type before the component is constructed,
     * so both setters belong before build().
     */
    @Override
    public PointsDetailsFragmentComponent build() {
      vb1.a(view, PointsDetailsContract.View.class);
      vb1.a(appComponent, y6.class);
      return new PointsDetailsComponent(appComponent, view);
    }

    @Override
    public Builder view(PointsDetailsContract.View view) {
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
