/*
 * Fills the Gson and Application fields of an existing SelectCarTypeModel from three providers.
 * injectMembers runs the shared BaseModelMembersInjector.injectGson with the first Gson provider,
 * then this class's own setters with the second Gson provider and the application provider.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SelectCarTypeModel;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class SelectCarTypeModelInjector implements MembersInjector<SelectCarTypeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Gson> gsonProvider2;

  private final Provider<Application> applicationProvider;

  public SelectCarTypeModelInjector(Provider<Gson> gsonProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(SelectCarTypeModel instance) {
    // The shared Gson step runs first, so if it writes the same gson field as injectGson below,
    // gsonProvider2's value is the one left.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectGson(instance, gsonProvider2.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<SelectCarTypeModel> create(Provider<Gson> gsonProvider,
      Provider<Gson> gsonProvider2, Provider<Application> applicationProvider) {
    // Only stores the providers; each injectMembers call asks each of them once.
    return new SelectCarTypeModelInjector(gsonProvider, gsonProvider2, applicationProvider);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SelectCarTypeModel.gson")
  public static void injectGson(SelectCarTypeModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SelectCarTypeModel.application")
  public static void injectApplication(SelectCarTypeModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
