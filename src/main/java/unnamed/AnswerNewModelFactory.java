/*
 * Builds an AnswerNewModel from a repository manager, then fills in its Gson and Application
 * members through three injectors in turn. Each get call reads all seven providers once and
 * returns a new, fully injected model.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import android.app.Application;

import com.edu.dzxc.mvp.model.AnswerNewModel;
import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.google.gson.Gson;

public final class AnswerNewModelFactory implements Factory<AnswerNewModel> {
  public final Provider<IRepositoryManager> repositoryProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<Gson> gsonProvider2;
  public final Provider<Application> applicationProvider2;
  public final Provider<Gson> gsonProvider3;
  public final Provider<Application> applicationProvider3;

  public AnswerNewModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2, Provider<Gson> gsonProvider3,
      Provider<Application> applicationProvider3) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.gsonProvider3 = gsonProvider3;
    this.applicationProvider3 = applicationProvider3;
  }

  @Override
  public AnswerNewModel get() {
    // The constructor takes only the repository, so the instance is incomplete until the six
    // inject calls below have run.
    AnswerNewModel instance = newInstance(repositoryProvider.get());
    // Injection runs through BaseModelMembersInjector, then VipNewModelMembersInjector, then
    // AnswerNewModelInjector. Each pair draws from its own providers, which may hand out different
    // instances.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    VipNewModelMembersInjector.injectMGson(instance, gsonProvider2.get());
    VipNewModelMembersInjector.injectMApplication(instance, applicationProvider2.get());
    AnswerNewModelInjector.injectGson(instance, gsonProvider3.get());
    AnswerNewModelInjector.injectApplication(instance, applicationProvider3.get());
    return instance;
  }

  public static AnswerNewModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2,
      Provider<Gson> gsonProvider3, Provider<Application> applicationProvider3) {
    return new AnswerNewModelFactory(repositoryProvider, gsonProvider, applicationProvider,
        gsonProvider2, applicationProvider2, gsonProvider3, applicationProvider3);
  }

  /**
   * Creates the model with the repository only and injects no members; get relies on it for the
   * first step.
   */
  public static AnswerNewModel newInstance(IRepositoryManager repositoryManager) {
    return new AnswerNewModel(repositoryManager);
  }
}
