/*
 * Builds MainModel objects for Dagger. get constructs the model around an IRepositoryManager
 * through newInstance. It then supplies Gson and Application values twice: once through
 * BaseModelMembersInjector and ApplicationInjector, and again from separate providers through
 * MainModelInjector. The constructor or create stores all five providers, and each get call reads
 * every provider once, so each call returns a new, fully injected model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.edu.dzxc.mvp.model.MainModel;
import com.google.gson.Gson;

public final class MainModelFactory implements Factory<MainModel> {
  public final Provider<IRepositoryManager> repositoryManager;

  public final Provider<Gson> gson;

  public final Provider<Application> application;

  /**
   * Separate from gson even though both supply Gson, because only MainModelInjector receives this
   * one's value.
   */
  public final Provider<Gson> secondGson;

  public final Provider<Application> secondApplication;

  public MainModelFactory(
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
  public MainModel get() {
    MainModel instance = newInstance(repositoryManager.get());
    // The order is fixed: BaseModelMembersInjector runs first, then
    // MainModelInjector, all after the constructor has returned.
    BaseModelMembersInjector.injectGson(instance, gson.get());
    ApplicationInjector.injectApplication(instance, application.get());
    MainModelInjector.injectGson(instance, secondGson.get());
    MainModelInjector.injectApplication(instance, secondApplication.get());
    return instance;
  }

  public static MainModelFactory create(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Application> application,
      Provider<Gson> secondGson,
      Provider<Application> secondApplication) {
    return new MainModelFactory(repositoryManager, gson, application, secondGson, secondApplication);
  }

  /**
   * Runs the constructor alone, so a model from here has none of the four injected values.
   */
  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
