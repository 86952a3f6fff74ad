/*
 * Dependency-injection factory for MapPresenter. get() builds the presenter from the model and
 * view providers and then injects the RxErrorHandler, creating a new instance per call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.edu.dzxc.mvp.presenter.MapPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MapPresenterFactory implements Factory<MapPresenter> {
  public final Provider<MapContract.Model> modelProvider;

  public final Provider<MapContract.MapContractView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public MapPresenterFactory(Provider<MapContract.Model> modelProvider,
      Provider<MapContract.MapContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MapPresenterFactory create(Provider<MapContract.Model> modelProvider,
      Provider<MapContract.MapContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MapPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * The view parameter is MapContract.View, while the field provides MapContractView. get()
   * compiles only because MapContractView can be assigned to View.
   */
  public static MapPresenter newInstance(MapContract.Model model,
      MapContract.View view) {
    return new MapPresenter(model, view);
  }

  @Override
  public MapPresenter get() {
    // Member injection happens after construction, so the error handler is not yet set while the
    // constructor runs.
    MapPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MapPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
