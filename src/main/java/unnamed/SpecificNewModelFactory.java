package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SpecificNewModel;
import com.google.gson.Gson;

/**
 * Fills the base-class Gson and Application first, then the model's own mGson and mApplication
 * fields.
 */
public final class SpecificNewModelFactory implements MembersInjector<SpecificNewModel> {
  public final Provider2<Gson> gsonProvider;

  public final Provider2<Application> applicationProvider;

  public final Provider2<Gson> gsonProvider2;

  public final Provider2<Application> applicationProvider2;

  public SpecificNewModelFactory(
      Provider2<Gson> gsonProvider,
      Provider2<Application> applicationProvider,
      Provider2<Gson> gsonProvider2,
      Provider2<Application> applicationProvider2) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<SpecificNewModel> create(
      Provider2<Gson> gsonProvider,
      Provider2<Application> applicationProvider,
      Provider2<Gson> gsonProvider2,
      Provider2<Application> applicationProvider2) {
    return new SpecificNewModelFactory(gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
  }

  /**
   * The base injectors run before this class's own fields. Each pair may be backed by the same
   * provider.
   */
  @Override
  public void injectMembers(SpecificNewModel instance) {
    BaseModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    injectMGson(instance, gsonProvider2.get());
    injectMApplication(instance, applicationProvider2.get());
  }

  /**
   * The field is written directly, so SpecificNewModel.mGson must stay accessible from this
   * package.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SpecificNewModel.mGson")
  public static void injectMGson(SpecificNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SpecificNewModel.mApplication")
  public static void injectMApplication(SpecificNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
