/*
 * Supplies SpecificModel. get() passes the repository manager to the constructor, then builds a
 * SpecificModelMembersInjector from the three remaining providers and lets it set the model's
 * fields.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.SpecificModel;
import com.google.gson.Gson;

/**
 * Builds a new SpecificModel on each get(): the repository goes to the constructor, the Gson and
 * Application fields are set by SpecificModelMembersInjector.
 */
public final class SpecificModelFactory implements Factory<SpecificModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The two Gson providers are kept separate because the members injector takes both: gsonProvider
   * first, then mGsonProvider, then the Application.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public SpecificModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SpecificModel get() {
    SpecificModel instance = new SpecificModel(repositoryManagerProvider.get());
    // A new injector is built on each call from the stored providers. The instance exists before
    // injection, so these fields are still unset while its constructor runs.
    SpecificModelMembersInjector.create(gsonProvider, mGsonProvider, mApplicationProvider).injectMembers(instance);
    return instance;
  }

  public static SpecificModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SpecificModelFactory(repositoryManagerProvider, gsonProvider, mGsonProvider, mApplicationProvider);
  }
}
