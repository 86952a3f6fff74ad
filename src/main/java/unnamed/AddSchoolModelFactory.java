/*
 * Builds AddSchoolModel objects for dependency injection. get() constructs the model from the
 * repository manager, then passes that same object to three injector calls: one Gson goes through
 * BaseModelMembersInjector, and a second Gson plus the Application go through
 * AddSchoolModelInjector. The constructor and create() only store the four providers, so no
 * provider is asked for a value until get() runs.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.AddSchoolModel;
import com.google.gson.Gson;

public final class AddSchoolModelFactory implements Factory<AddSchoolModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Gson> gsonProvider2;

  public final Provider<Application> applicationProvider;

  public AddSchoolModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddSchoolModel get() {
    // Each get() builds a new model and asks all four providers again; this class keeps no
    // instance between calls.
    AddSchoolModel instance = newAddSchoolModel(repositoryManagerProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddSchoolModelInjector.injectGson(instance, gsonProvider2.get());
    AddSchoolModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AddSchoolModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider) {
    return new AddSchoolModelFactory(repositoryManagerProvider, gsonProvider, gsonProvider2, applicationProvider);
  }

  public static AddSchoolModel newAddSchoolModel(IRepositoryManager repositoryManager) {
    return new AddSchoolModel(repositoryManager);
  }
}
