/*
 * Builds AuthModel objects for Dagger. The create method and the constructor only store the four
 * providers. Each get() then builds a model from the repository manager and fills its fields from
 * the other three providers. Nothing is fetched until get() runs, so every call asks each provider
 * anew.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.AuthModel;
import com.google.gson.Gson;

public final class AuthModelFactory implements Factory<AuthModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Gson> cacheGsonProvider;
  public final Provider<Application> applicationProvider;

  public AuthModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Gson> cacheGsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.cacheGsonProvider = cacheGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthModel get() {
    // The model must exist before the field writes below. newInstance holds the constructor call
    // so it can also be used without a factory instance.
    AuthModel instance = newInstance(repositoryManagerProvider.get());
    // The shared base-model injector runs before the direct field writes. If it sets the same gson
    // field, the value from cacheGsonProvider on the next line is the one kept.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    instance.gson = cacheGsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static AuthModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Gson> cacheGsonProvider,
      Provider<Application> applicationProvider) {
    return new AuthModelFactory(repositoryManagerProvider, gsonProvider, cacheGsonProvider, applicationProvider);
  }

  public static AuthModel newInstance(IRepositoryManager repositoryManager) {
    return new AuthModel(repositoryManager);
  }
}
