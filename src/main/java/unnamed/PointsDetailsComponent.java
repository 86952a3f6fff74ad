/*
 * Wires the dependencies for PointsDetailsFragment from an AppComponent and the fragment's view.
 * The Builder stores both and rejects nulls, and build() checks that neither is missing before the
 * constructor runs initialize(). initialize() creates per-call adapters over the AppComponent, a
 * model provider fed by the repository manager, Gson and Application, a provider for the given
 * view, and a presenter provider that combines all of them. injectFragment() takes a presenter
 * from that provider and places it in the fragment.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.PointsDetailsModel;
import com.edu.dzxc.mvp.presenter.PointsDetailsPresenter;
import com.edu.dzxc.mvp.ui.fragment.PointsDetailsFragment;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PointsDetailsComponent implements PointsDetailsFragmentComponent {
  /**
   * Set once by initialize(). The model and presenter factories receive these provider objects as
   * arguments, so reassigning one of these fields afterwards does not change what those factories
   * use.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<PointsDetailsModel> modelProvider;

  public Provider<PointsDetailsContract.View> viewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<PointsDetailsPresenter> pointsDetailsPresenterProvider;

  public PointsDetailsComponent(AppComponent appComponent, PointsDetailsContract.View view) {

    initialize(appComponent, view);
  }

  public static PointsDetailsFragmentComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectFragment(PointsDetailsFragment fragment) {
    injectPointsDetailsFragment(fragment);
  }

  public final void initialize(final AppComponent appComponent, final PointsDetailsContract.View viewParam) {
    // The order of assignments matters: modelProvider and pointsDetailsPresenterProvider receive
    // whatever these fields hold at that moment, so each dependency must be assigned before the
    // factory that takes it.
    this.repositoryManagerProvider = new CacheProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    this.modelProvider =
            DoubleCheck.provider(
                    PointsDetailsModelFactory.create(
                            repositoryManagerProvider,
                            gsonProvider,
                            applicationProvider));

    // The view from the builder is turned into a Provider so that the presenter factory can take
    // it like its other dependencies.
    this.viewProvider = InstanceFactory.create(viewParam);

    this.errorHandlerProvider =
            new ErrorHandlerProvider(appComponent);

    this.imageLoaderProvider =
            new AppImageLoaderManagerProvider(appComponent);

    this.appManagerProvider =
            new AppManagerProvider(appComponent);

    // The raw (Provider) cast turns off generic checking for modelProvider, and
    // errorHandlerProvider fills two argument slots, the third and the last. Every
    // injectFragment() call draws from this one provider, so whether separate fragments share a
    // presenter depends on what DoubleCheck.provider returns on repeated get() calls.
    this.pointsDetailsPresenterProvider =
            DoubleCheck.provider(
                    PointsDetailsPresenter_Factory.create(
                            (Provider) modelProvider,
                            viewProvider,
                            errorHandlerProvider,
                            applicationProvider,
                            imageLoaderProvider,
                            appManagerProvider,
                            errorHandlerProvider));
  }

  /**
   * Gets the presenter from its provider at injection time and passes it to the fragment's
   * mPresenter. Returns the same fragment.
   */
  public final PointsDetailsFragment injectPointsDetailsFragment(PointsDetailsFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, pointsDetailsPresenterProvider.get());
    return fragment;
  }

  public static final class Builder implements PointsDetailsFragmentComponent.Builder {
    public AppComponent appComponent;

    public PointsDetailsContract.View view;

    public Builder() {}

    /**
     * Both view and appComponent go to checkBuilderRequirement with their type before the component is constructed,
     * so both setters belong before build().
     */
    @Override
    public PointsDetailsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, PointsDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PointsDetailsComponent(appComponent, view);
    }

    @Override
    public Builder view(PointsDetailsContract.View view) {
      // checkNotNull throws NullPointerException at once, so a null view fails in this setter
      // rather than in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Performs the same immediate null check as view(). Calling either setter twice keeps only
      // the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent for its AppManager on every get() instead of keeping one. The four
   * adapters below follow the same pattern for their own types.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message, raised when
      // get() is called rather than when the adapter is built.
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

  /**
   * Uses the same per-call lookup, here for the ImageLoader.
   */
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
