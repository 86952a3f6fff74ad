/*
 * Builds a new VipNewModel on every get call, constructing it with the repository manager and then
 * filling four more members: a Gson and an Application through the shared base-model and
 * application injectors, then a second Gson and Application through the model's own injector. All
 * five providers are queried on every call. newInstance builds the model alone and performs no
 * member injection.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.VipNewModel;
import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipNewModel_Factory implements Factory<VipNewModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public VipNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipNewModel get() {
    // The instance must exist before its members are set; the shared injectors run first and the
    // VipNewModel-specific ones last.
    VipNewModel instance = newInstance(repositoryManagerProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    VipNewModelMembersInjector.injectMGson(instance, mGsonProvider.get());
    VipNewModelMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipNewModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static so a caller with its own repository manager can construct the model without providers;
   * no fields are injected here.
   */
  public static VipNewModel newInstance(IRepositoryManager repositoryManager) {
    return new VipNewModel(repositoryManager);
  }
}
