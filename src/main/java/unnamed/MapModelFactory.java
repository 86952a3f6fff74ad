/*
 * Factory that builds a MapModel from an IRepositoryManager and then fills its Gson and
 * Application fields. get constructs the model through newMapModel and runs
 * BaseModelMembersInjector.injectGson with the first Gson provider. It then runs the
 * MapModelMembersInjector setters with the second Gson provider and the application provider, so
 * each call returns a new model and asks each provider once.
 */
package unnamed;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.edu.dzxc.mvp.model.MapModel;
import com.google.gson.Gson;

public final class MapModelFactory implements Factory<MapModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Gson> gsonProvider2;

  private final Provider<Application> applicationProvider;

  public MapModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MapModel get() {
    MapModel instance = newMapModel(repositoryProvider.get());
    // The base injection runs first and the MapModel-specific ones run after it, so a field
    // reached by both ends up with gsonProvider2's value.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    MapModelMembersInjector.injectGson(instance, gsonProvider2.get());
    MapModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MapModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider) {
    return new MapModelFactory(repositoryProvider, gsonProvider, gsonProvider2, applicationProvider);
  }

  public static MapModel newMapModel(IRepositoryManager repositoryManager) {
    return new MapModel(repositoryManager);
  }
}
