package unnamed;

import com.edu.dzxc.mvp.model.SchoolPeopleModel;
import com.google.gson.Gson;

public final class SchoolPeopleModelFactory implements DependencyFactory<SchoolPeopleModel> {
  public final Provider2<RepositoryManager> repositoryProvider;

  public final Provider2<Gson> gsonProvider;

  public SchoolPeopleModelFactory(Provider2<RepositoryManager> repositoryProvider,
      Provider2<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each get() builds a new model: the repository goes through the constructor, and Gson is
   * injected as a field afterwards.
   */
  @Override
  public SchoolPeopleModel get() {
    SchoolPeopleModel instance = newInstance(repositoryProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static SchoolPeopleModelFactory create(
      Provider2<RepositoryManager> repositoryProvider, Provider2<Gson> gsonProvider) {
    return new SchoolPeopleModelFactory(repositoryProvider, gsonProvider);
  }

  /**
   * This only constructs the model; the caller must inject Gson itself.
   */
  public static SchoolPeopleModel newInstance(RepositoryManager repositoryManager) {
    return new SchoolPeopleModel(repositoryManager);
  }
}
