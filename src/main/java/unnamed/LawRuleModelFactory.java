/*
 * Dagger factory for LawRuleModel: it constructs the model with an IRepositoryManager, then
 * injects Gson and Application twice, first through the base model injectors and then through
 * LawRuleModelMembersInjector, using five separate providers.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawRuleModel;
import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LawRuleModelFactory implements Factory<LawRuleModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> rxGsonProvider;

  public final Provider<Application> rxApplicationProvider;

  public LawRuleModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> rxGsonProvider, Provider<Application> rxApplicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.rxGsonProvider = rxGsonProvider;
    this.rxApplicationProvider = rxApplicationProvider;
  }

  @Override
  public LawRuleModel get() {
    // Every get() asks each of the five providers once and returns a new model.
    LawRuleModel instance = newInstance(repositoryProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    // These two calls run after the base-injector calls, so where both write to the same field,
    // the values set here are the ones left in place.
    LawRuleModelMembersInjector.injectGson(instance, rxGsonProvider.get());
    LawRuleModelMembersInjector.injectApplication(instance, rxApplicationProvider.get());
    return instance;
  }

  public static LawRuleModelFactory create(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> rxGsonProvider, Provider<Application> rxApplicationProvider) {
    return new LawRuleModelFactory(repositoryProvider, gsonProvider, applicationProvider, rxGsonProvider, rxApplicationProvider);
  }

  /**
   * Builds the model with no injection; a caller using this alone gets no Gson or Application set.
   */
  public static LawRuleModel newInstance(IRepositoryManager repository) {
    return new LawRuleModel(repository);
  }
}
