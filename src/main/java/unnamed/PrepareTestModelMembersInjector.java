package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.PrepareTestModel;
import com.google.gson.Gson;

/**
 * Sets the injected fields of a PrepareTestModel: the base model's Gson, then its own Gson and
 * Application.
 */
public final class PrepareTestModelMembersInjector implements MembersInjector<PrepareTestModel> {
  public final Provider2<Gson> gsonProvider;
  public final Provider2<Gson> cacheGsonProvider;
  public final Provider2<Application> applicationProvider;

  public PrepareTestModelMembersInjector(
      Provider2<Gson> gsonProvider,
      Provider2<Gson> cacheGsonProvider,
      Provider2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.cacheGsonProvider = cacheGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PrepareTestModel> create(
      Provider2<Gson> gsonProvider,
      Provider2<Gson> cacheGsonProvider,
      Provider2<Application> applicationProvider) {
    return new PrepareTestModelMembersInjector(
            gsonProvider,
            cacheGsonProvider,
            applicationProvider);
  }

  @Override
  public void injectMembers(PrepareTestModel instance) {
    // The base class field is set first, then the fields of this class.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    // A separate provider feeds this model's own gson field, so it can differ from the Gson given
    // to the base model.
    injectMGson(instance, cacheGsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PrepareTestModel.mGson")
  public static void injectMGson(PrepareTestModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PrepareTestModel.mApplication")
  public static void injectMApplication(PrepareTestModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
