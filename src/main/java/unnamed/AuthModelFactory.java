package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.AuthModel;
import com.google.gson.Gson;

public final class AuthModelFactory implements Factory<AuthModel> {
  public final Provider2<RepositoryManager> repositoryManagerProvider;
  public final Provider2<Gson> gsonProvider;
  public final Provider2<Gson> cacheGsonProvider;
  public final Provider2<Application> applicationProvider;

  public AuthModelFactory(
      Provider2<RepositoryManager> repositoryManagerProvider,
      Provider2<Gson> gsonProvider,
      Provider2<Gson> cacheGsonProvider,
      Provider2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.cacheGsonProvider = cacheGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new model with no caching. The model is constructed first, then the base
   * Gson field, then the model's own fields.
   */
  @Override
  public AuthModel get() {
    AuthModel instance = newInstance(repositoryManagerProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Two separate Gson providers: one feeds the base model field and the other feeds AuthModel's
    // own mGson. They may yield different instances.
    AuthModel_MembersInjector.injectMGson(instance, cacheGsonProvider.get());
    AuthModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AuthModelFactory create(
      Provider2<RepositoryManager> repositoryManagerProvider,
      Provider2<Gson> gsonProvider,
      Provider2<Gson> cacheGsonProvider,
      Provider2<Application> applicationProvider) {
    return new AuthModelFactory(repositoryManagerProvider, gsonProvider, cacheGsonProvider, applicationProvider);
  }

  /**
   * Builds the model without member injection, so the caller must fill those fields itself.
   */
  public static AuthModel newInstance(RepositoryManager repositoryManager) {
    return new AuthModel(repositoryManager);
  }
}
