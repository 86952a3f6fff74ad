/*
 * Fills the Gson and Application fields of an existing CommunityModel from four providers.
 * injectMembers first runs the shared BaseModelMembersInjector and ApplicationInjector steps with
 * the first pair of providers. It then writes the model's own gson and application fields with the
 * second pair, so each call pulls one value from every provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import android.app.Application;

import com.edu.dzxc.mvp.model.CommunityModel;
import com.google.gson.Gson;

public final class CommunityModelInjector implements MembersInjector<CommunityModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider2;

  private final Provider<Application> applicationProvider2;

  public CommunityModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public void injectMembers(CommunityModel instance) {
    // The shared injector steps run before this class's own setters, so where both reach the same
    // field, the values from gsonProvider2 and applicationProvider2 are the ones left in place.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider2.get());
    injectApplication(instance, applicationProvider2.get());
  }

  public static MembersInjector<CommunityModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    // Only stores the providers; nothing is fetched until injectMembers runs.
    return new CommunityModelInjector(gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.CommunityModel.gson")
  public static void injectGson(CommunityModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.CommunityModel.application")
  public static void injectApplication(CommunityModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
