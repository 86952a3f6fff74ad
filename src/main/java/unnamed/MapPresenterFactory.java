package unnamed;

import com.edu.dzxc.mvp.presenter.MapPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new MapPresenter on every get() from the model and view providers, then sets the error
 * handler through the members injector.
 */
public final class MapPresenterFactory implements Factory<MapPresenter> {
  public final Provider2<MapContract.Model> modelProvider;

  public final Provider2<MapContract.MapContractView> viewProvider;

  public final Provider2<RxErrorHandler> errorHandlerProvider;

  public MapPresenterFactory(Provider2<MapContract.Model> modelProvider,
      Provider2<MapContract.MapContractView> viewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MapPresenterFactory create(Provider2<MapContract.Model> modelProvider,
      Provider2<MapContract.MapContractView> viewProvider,
      Provider2<RxErrorHandler> errorHandlerProvider) {
    return new MapPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Constructs the presenter without the error handler; only get() injects it.
   */
  public static MapPresenter newInstance(MapContract.Model model,
      MapContract.MapContractView view) {
    return new MapPresenter(model, view);
  }

  @Override
  public MapPresenter get() {
    MapPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    MapPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
