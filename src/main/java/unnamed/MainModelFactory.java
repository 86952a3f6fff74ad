package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MainModel;
import com.google.gson.Gson;

/**
 * Every get() builds a new MainModel. The two Gson providers and the two Application providers are
 * read separately, once each per call.
 */
public final class MainModelFactory implements Factory<MainModel> {
  public final Provider2<RepositoryManager> repositoryManager;

  public final Provider2<Gson> gson;

  public final Provider2<Application> application;

  public final Provider2<Gson> secondGson;

  public final Provider2<Application> secondApplication;

  public MainModelFactory(
      Provider2<RepositoryManager> repositoryManager,
      Provider2<Gson> gson,
      Provider2<Application> application,
      Provider2<Gson> secondGson,
      Provider2<Application> secondApplication) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
    this.secondGson = secondGson;
    this.secondApplication = secondApplication;
  }

  @Override
  public MainModel get() {
    MainModel instance = newInstance(repositoryManager.get());
    // The order is fixed: BaseModelMembersInjector and ApplicationInjector run first, then
    // MainModelInjector, all after the constructor has returned.
    BaseModelMembersInjector.injectGson(instance, gson.get());
    ApplicationInjector.injectApplication(instance, application.get());
    MainModelInjector.injectGson(instance, secondGson.get());
    MainModelInjector.injectApplication(instance, secondApplication.get());
    return instance;
  }

  public static MainModelFactory create(
      Provider2<RepositoryManager> repositoryManager,
      Provider2<Gson> gson,
      Provider2<Application> application,
      Provider2<Gson> secondGson,
      Provider2<Application> secondApplication) {
    return new MainModelFactory(repositoryManager, gson, application, secondGson, secondApplication);
  }

  /**
   * Constructs with the repository manager only; neither Gson nor Application is set here.
   */
  public static MainModel newInstance(RepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
