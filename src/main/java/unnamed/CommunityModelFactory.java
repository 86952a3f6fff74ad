/*
 * Builds CommunityModel objects for Dagger from five providers. get constructs the model around an
 * IRepositoryManager through newInstance. It then injects two Gson and two Application values in a
 * fixed order: the first pair through BaseModelMembersInjector and ApplicationInjector, the second
 * through CommunityModelInjector. Every get call reads each provider once and returns a new model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.edu.dzxc.mvp.model.CommunityModel;
import com.google.gson.Gson;

public final class CommunityModelFactory implements Factory<CommunityModel> {
  public final Provider<IRepositoryManager> repositoryManager;

  public final Provider<Gson> gson;

  public final Provider<Application> application;

  /**
   * Kept apart from gson even though both supply Gson, because only CommunityModelInjector
   * receives this one's value.
   */
  public final Provider<Gson> secondGson;

  public final Provider<Application> secondApplication;

  public CommunityModelFactory(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Application> application,
      Provider<Gson> secondGson,
      Provider<Application> secondApplication) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
    this.secondGson = secondGson;
    this.secondApplication = secondApplication;
  }

  @Override
  public CommunityModel get() {
    CommunityModel instance = newInstance(repositoryManager.get());
    BaseModelMembersInjector.injectGson(instance, gson.get());
    ApplicationInjector.injectApplication(instance, application.get());
    CommunityModelInjector.injectGson(instance, secondGson.get());
    CommunityModelInjector.injectApplication(instance, secondApplication.get());
    return instance;
  }

  public static CommunityModelFactory create(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Application> application,
      Provider<Gson> secondGson,
      Provider<Application> secondApplication) {
    return new CommunityModelFactory(repositoryManager, gson, application, secondGson, secondApplication);
  }

  /**
   * Only runs the constructor with the repository manager, so a model returned from here has none
   * of the Gson or Application values that get injects.
   */
  public static CommunityModel newInstance(IRepositoryManager repositoryManager) {
    return new CommunityModel(repositoryManager);
  }
}
