/*
 * Produces SuggestionModel objects for dependency injection. get() builds a model around the
 * repository manager, then sends that same object through BaseModelMembersInjector with one Gson
 * and through SuggestionModelInjector with a second Gson and the Application. create() and the
 * constructor only keep the four providers, so none of them is asked for a value before get()
 * runs.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.SuggestionModel;
import com.google.gson.Gson;

public final class SuggestionModelFactory implements Factory<SuggestionModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Gson> gsonProvider2;

  public final Provider<Application> applicationProvider;

  public SuggestionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SuggestionModel get() {
    // Every get() constructs a new model and asks each provider again; no instance is kept between
    // calls.
    SuggestionModel instance = newSuggestionModel(repositoryManagerProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    SuggestionModelInjector.injectGson(instance, gsonProvider2.get());
    SuggestionModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SuggestionModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Gson> gsonProvider2, Provider<Application> applicationProvider) {
    return new SuggestionModelFactory(repositoryManagerProvider, gsonProvider, gsonProvider2, applicationProvider);
  }

  public static SuggestionModel newSuggestionModel(IRepositoryManager repositoryManager) {
    return new SuggestionModel(repositoryManager);
  }
}
