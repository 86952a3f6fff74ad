package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.AddSchoolModel;
import com.google.gson.Gson;

/**
 * Builds a new AddSchoolModel on each get(). The constructor takes only the repository, and the
 * other dependencies are injected afterwards.
 */
public final class AddSchoolModelFactory implements Factory<AddSchoolModel> {
  public final Provider2<RepositoryManager> repositoryManagerProvider;

  public final Provider2<Gson> gsonProvider;

  public final Provider2<Gson> gsonProvider2;

  public final Provider2<Application> applicationProvider;

  public AddSchoolModelFactory(Provider2<RepositoryManager> repositoryManagerProvider,
      Provider2<Gson> gsonProvider, Provider2<Gson> gsonProvider2,
      Provider2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddSchoolModel get() {
    AddSchoolModel instance = newAddSchoolModel(repositoryManagerProvider.get());
    // Sets the base-class Gson field before this class's own Gson field. Both providers are
    // queried even when they supply the same Gson.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddSchoolModelInjector.injectGson(instance, gsonProvider2.get());
    AddSchoolModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AddSchoolModelFactory create(Provider2<RepositoryManager> repositoryManagerProvider,
      Provider2<Gson> gsonProvider, Provider2<Gson> gsonProvider2,
      Provider2<Application> applicationProvider) {
    return new AddSchoolModelFactory(repositoryManagerProvider, gsonProvider, gsonProvider2, applicationProvider);
  }

  /**
   * Constructor only. Gson and application fields stay unset unless they are injected afterwards.
   */
  public static AddSchoolModel newAddSchoolModel(RepositoryManager repositoryManager) {
    return new AddSchoolModel(repositoryManager);
  }
}
