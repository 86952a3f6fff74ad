package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawRuleModel;
import com.google.gson.Gson;

/**
 * Each get() builds a new model from the repository, then sets Gson and Application twice: first
 * through the base injectors, then through LawRuleModelMembersInjector.
 */
public final class LawRuleModelFactory implements Factory<LawRuleModel> {
  public final Provider2<RepositoryManager> repositoryProvider;

  public final Provider2<Gson> gsonProvider;

  public final Provider2<Application> applicationProvider;

  public final Provider2<Gson> rxGsonProvider;

  public final Provider2<Application> rxApplicationProvider;

  public LawRuleModelFactory(Provider2<RepositoryManager> repositoryProvider, Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider, Provider2<Gson> rxGsonProvider, Provider2<Application> rxApplicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.rxGsonProvider = rxGsonProvider;
    this.rxApplicationProvider = rxApplicationProvider;
  }

  @Override
  public LawRuleModel get() {
    LawRuleModel instance = newInstance(repositoryProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    // If both pairs of injectors write the same fields, the values from rxGsonProvider and
    // rxApplicationProvider are the ones left.
    LawRuleModelMembersInjector.injectGson(instance, rxGsonProvider.get());
    LawRuleModelMembersInjector.injectApplication(instance, rxApplicationProvider.get());
    return instance;
  }

  public static LawRuleModelFactory create(Provider2<RepositoryManager> repositoryProvider, Provider2<Gson> gsonProvider, Provider2<Application> applicationProvider, Provider2<Gson> rxGsonProvider, Provider2<Application> rxApplicationProvider) {
    return new LawRuleModelFactory(repositoryProvider, gsonProvider, applicationProvider, rxGsonProvider, rxApplicationProvider);
  }

  /**
   * This sets neither Gson nor Application.
   */
  public static LawRuleModel newInstance(RepositoryManager repository) {
    return new LawRuleModel(repository);
  }
}
