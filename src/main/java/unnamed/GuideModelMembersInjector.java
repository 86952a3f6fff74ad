/*
 * Dagger members injector that fills a GuideModel's fields. The first Gson goes through
 * BaseModelMembersInjector into the base model's field, a second, separately provided Gson goes
 * into mGson, and then the Application is set. The static inject methods can also be called on
 * their own by factories.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import android.app.Application;

import com.edu.dzxc.mvp.model.GuideModel;
import com.google.gson.Gson;

public final class GuideModelMembersInjector implements MembersInjector<GuideModel> {
  public final Provider<Gson> gsonProvider;
  public final Provider<Gson> cacheGsonProvider;
  public final Provider<Application> applicationProvider;

  public GuideModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Gson> cacheGsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.cacheGsonProvider = cacheGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GuideModel> create(
      Provider<Gson> gsonProvider,
      Provider<Gson> cacheGsonProvider,
      Provider<Application> applicationProvider) {
    return new GuideModelMembersInjector(
            gsonProvider,
            cacheGsonProvider,
            applicationProvider);
  }

  @Override
  public void injectMembers(GuideModel instance) {
    // The base-class field is injected before GuideModel's own fields, and each provider is
    // queried once per injectMembers call.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    // cacheGsonProvider, not gsonProvider, supplies mGson, so the two Gson fields can hold
    // different instances.
    injectMGson(instance, cacheGsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.GuideModel.mGson")
  public static void injectMGson(GuideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.GuideModel.mApplication")
  public static void injectMApplication(GuideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
