/*
 * Fills a SpecificModel's fields after it is constructed. injectMembers passes one Gson to
 * BaseModelMembersInjector.injectGson, then writes a second Gson to the model's gson field and the
 * Application to its application field. Every call asks all three providers again, and the
 * constructor and create() only store them.
 */
package unnamed;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.SpecificModel;
import com.google.gson.Gson;

public final class SpecificModelMembersInjector implements MembersInjector<SpecificModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public SpecificModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.gsonProvider = gsonProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SpecificModel> create(
      Provider<Gson> gsonProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SpecificModelMembersInjector(gsonProvider, mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SpecificModel instance) {
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field writes with no null check, also usable on their own. The annotations name the
   * exact model fields written, and injectMembers calls them after the base injection.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SpecificModel.gson")
  public static void injectMGson(SpecificModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.SpecificModel.application")
  public static void injectMApplication(SpecificModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
