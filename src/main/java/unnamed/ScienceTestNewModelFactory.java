/*
 * Dagger factory for ScienceTestNewModel. Each get constructs one from the repository manager,
 * then sets Gson and Application through three pairs of injectors. The order is BaseModel and
 * ApplicationInjector first, then VipNewModelMembersInjector, then
 * ScienceTestNewModelMembersInjector. Each injection draws from its own provider field.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.ScienceTestNewModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScienceTestNewModelFactory implements Factory<ScienceTestNewModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Second Gson provider, used only by the VipNewModel injector.
   */
  public final Provider<Gson> gsonProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<Gson> gsonProvider3;

  public final Provider<Application> applicationProvider3;

  /**
   * Arguments must keep this order; swapping two Provider<Gson> or two Provider<Application>
   * arguments still compiles but feeds the wrong injector.
   */
  public ScienceTestNewModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2,
      Provider<Gson> gsonProvider3, Provider<Application> applicationProvider3) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.gsonProvider3 = gsonProvider3;
    this.applicationProvider3 = applicationProvider3;
  }

  @Override
  public ScienceTestNewModel get() {
    // Only the repository manager goes to the constructor; every other dependency is set on the
    // built object, so none of them is available while the constructor runs.
    ScienceTestNewModel instance = newInstance(repositoryProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    VipNewModelMembersInjector.injectMGson(instance, gsonProvider2.get());
    VipNewModelMembersInjector.injectMApplication(instance, applicationProvider2.get());
    // The last pair goes through the ScienceTestNewModel injector, after the other injectors have
    // run.
    ScienceTestNewModelMembersInjector.injectGson(instance, gsonProvider3.get());
    ScienceTestNewModelMembersInjector.injectApplication(instance, applicationProvider3.get());
    return instance;
  }

  public static ScienceTestNewModelFactory create(
      Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2, Provider<Gson> gsonProvider3,
      Provider<Application> applicationProvider3) {
    // Same argument order as the constructor.
    return new ScienceTestNewModelFactory(repositoryProvider, gsonProvider, applicationProvider, gsonProvider2, applicationProvider2, gsonProvider3, applicationProvider3);
  }

  public static ScienceTestNewModel newInstance(IRepositoryManager repositoryManager) {
    return new ScienceTestNewModel(repositoryManager);
  }
}
