/*
 * Dagger factory for SchoolPeopleModel. Each get builds a new model from the repository manager,
 * then sets its Gson through BaseModelMembersInjector, so two calls give two separate models.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.edu.dzxc.mvp.model.SchoolPeopleModel;
import com.google.gson.Gson;

public final class SchoolPeopleModelFactory implements Factory<SchoolPeopleModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public SchoolPeopleModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SchoolPeopleModel get() {
    SchoolPeopleModel instance = newInstance(repositoryProvider.get());
    // Gson is set after construction, so the model's constructor cannot use it.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static SchoolPeopleModelFactory create(
      Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider) {
    return new SchoolPeopleModelFactory(repositoryProvider, gsonProvider);
  }

  /**
   * Static, so callers can construct a model without the Gson field injection that get adds.
   */
  public static SchoolPeopleModel newInstance(IRepositoryManager repositoryManager) {
    return new SchoolPeopleModel(repositoryManager);
  }
}
