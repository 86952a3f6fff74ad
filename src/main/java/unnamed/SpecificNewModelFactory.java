/*
 * Fills a SpecificNewModel's Gson and Application fields from four providers, each read once per
 * injectMembers call. The first pair fills the inherited base-model slots. The second pair fills
 * the model's own fields through the static methods, which callers can also use without a factory.
 */
package unnamed;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.SpecificNewModel;
import com.google.gson.Gson;

public final class SpecificNewModelFactory implements MembersInjector<SpecificNewModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> gsonProvider2;

  public final Provider<Application> applicationProvider2;

  /**
   * The parameter order must match injectMembers: the base-model pair first, then the model's own
   * pair.
   */
  public SpecificNewModelFactory(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<SpecificNewModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    return new SpecificNewModelFactory(gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
  }

  @Override
  public void injectMembers(SpecificNewModel instance) {
    // Sets the inherited Gson field via BaseModelMembersInjector; the cast on the next line sets
    // the inherited application field.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ((BaseLoginModel) instance).application = applicationProvider.get();
    // Runs after the base-model fields are set, using the second Gson provider.
    injectMGson(instance, gsonProvider2.get());
    injectMApplication(instance, applicationProvider2.get());
  }

  /**
   * The annotation records the target field; the body writes instance.gson directly.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SpecificNewModel.mGson")
  public static void injectMGson(SpecificNewModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  /**
   * Writes the model's own application field, separate from the inherited one set through the
   * BaseLoginModel cast.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SpecificNewModel.mApplication")
  public static void injectMApplication(SpecificNewModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
