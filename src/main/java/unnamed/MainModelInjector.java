/*
 * Fills the Gson and Application fields of an existing MainModel from four providers.
 * injectMembers first runs the shared BaseModelMembersInjector and ApplicationInjector steps with
 * the first two providers, then this class's own setters with the second two. Each call pulls one
 * value from every provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import android.app.Application;

import com.edu.dzxc.mvp.model.MainModel;
import com.google.gson.Gson;

public final class MainModelInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider2;

  private final Provider<Application> applicationProvider2;

  public MainModelInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2, Provider<Application> applicationProvider2) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public void injectMembers(MainModel instance) {
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    // Because the model's own setters run last, where they reach the same field as the shared
    // steps, gsonProvider2 and applicationProvider2 decide the final value.
    injectGson(instance, gsonProvider2.get());
    injectApplication(instance, applicationProvider2.get());
  }

  public static MembersInjector<MainModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    // Only stores the providers; no value is fetched until injectMembers runs.
    return new MainModelInjector(gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.MainModel.mGson")
  public static void injectGson(MainModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.MainModel.mApplication")
  public static void injectApplication(MainModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
