/*
 * Builds SelectCarTypeModel objects for Dagger. get constructs the model around an
 * IRepositoryManager through newInstance. It then injects one Gson through
 * BaseModelMembersInjector, followed by a second Gson and an Application through
 * SelectCarTypeModelInjector. The four providers are read once per get call, so each call returns
 * a new model.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SelectCarTypeModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelectCarTypeModelFactory implements Factory<SelectCarTypeModel> {
  public final Provider<IRepositoryManager> repositoryManager;

  public final Provider<Gson> gson;

  /**
   * Kept apart from gson, because its value goes only to SelectCarTypeModelInjector.
   */
  public final Provider<Gson> secondGson;

  public final Provider<Application> application;

  public SelectCarTypeModelFactory(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Gson> secondGson,
      Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.secondGson = secondGson;
    this.application = application;
  }

  @Override
  public SelectCarTypeModel get() {
    // The constructor must return before any injection, since the injectors below act on this
    // built instance.
    SelectCarTypeModel instance = newInstance(repositoryManager.get());
    BaseModelMembersInjector.injectGson(instance, gson.get());
    SelectCarTypeModelInjector.injectGson(instance, secondGson.get());
    SelectCarTypeModelInjector.injectApplication(instance, application.get());
    return instance;
  }

  public static SelectCarTypeModelFactory create(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Gson> secondGson,
      Provider<Application> application) {
    return new SelectCarTypeModelFactory(repositoryManager, gson, secondGson, application);
  }

  public static SelectCarTypeModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectCarTypeModel(repositoryManager);
  }
}
