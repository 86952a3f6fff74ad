/*
 * Dagger members injector that fills a PrepareTestModel's fields. The first Gson goes through
 * BaseModelMembersInjector into the base model, a second, separately provided Gson and the
 * Application are then stored in the model's own fields. The static inject methods can also be
 * called on their own by factories.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.PrepareTestModel;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class PrepareTestModelMembersInjector implements MembersInjector<PrepareTestModel> {
  public final Provider<Gson> gsonProvider;
  public final Provider<Gson> cacheGsonProvider;
  public final Provider<Application> applicationProvider;

  public PrepareTestModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Gson> cacheGsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.cacheGsonProvider = cacheGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PrepareTestModel> create(
      Provider<Gson> gsonProvider,
      Provider<Gson> cacheGsonProvider,
      Provider<Application> applicationProvider) {
    return new PrepareTestModelMembersInjector(
            gsonProvider,
            cacheGsonProvider,
            applicationProvider);
  }

  @Override
  public void injectMembers(PrepareTestModel instance) {
    // The base-class field is injected first, and each provider is asked once per injectMembers
    // call.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectMGson(instance, cacheGsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PrepareTestModel.mGson")
  public static void injectMGson(PrepareTestModel instance, Gson mGson) {
    // The annotation names mGson, but the code writes instance.gson; the value comes from
    // cacheGsonProvider.
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PrepareTestModel.mApplication")
  public static void injectMApplication(PrepareTestModel instance, Application mApplication) {
    // The annotation names mApplication, but the code writes instance.application.
    instance.application = mApplication;
  }
}
