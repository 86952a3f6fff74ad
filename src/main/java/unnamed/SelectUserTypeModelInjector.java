/*
 * Injects a SelectUserTypeModel's fields when injectMembers runs. It first passes one Gson to
 * BaseModelMembersInjector.injectGson, then sets the model's own gson and application fields
 * through the static helpers here. The two Gson values come from separate providers, so they may
 * be different objects. The constructor and create only store the providers; each provider's get
 * is called once per injectMembers.
 */
package unnamed;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import android.app.Application;

import com.edu.dzxc.mvp.model.SelectUserTypeModel;
import com.google.gson.Gson;

public final class SelectUserTypeModelInjector implements MembersInjector<SelectUserTypeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Gson> secondGsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectUserTypeModelInjector(
      Provider<Gson> gsonProvider,
      Provider<Gson> secondGsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.secondGsonProvider = secondGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(SelectUserTypeModel instance) {
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Runs after the base injector step, so if both write the same field, the value from
    // secondGsonProvider is the one that remains.
    injectGson(instance, secondGsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<SelectUserTypeModel> create(
      Provider<Gson> gsonProvider,
      Provider<Gson> secondGsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectUserTypeModelInjector(gsonProvider, secondGsonProvider, applicationProvider);
  }

  /**
   * The static helpers take the target instance, so a single field can be set without building an
   * injector.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SelectUserTypeModel.application")
  public static void injectApplication(SelectUserTypeModel instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SelectUserTypeModel.gson")
  public static void injectGson(SelectUserTypeModel instance, Gson gson) {
    instance.gson = gson;
  }
}
