/*
 * Dagger members injector for an existing LogoffModel: injectMembers fills Gson and Application
 * first through the base model injectors, then through this class's own static injectors, which
 * write the mGson and mApplication fields directly. Nothing here constructs the model; the caller
 * supplies the instance.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LogoffModel;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class LogoffModelFactory implements MembersInjector<LogoffModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public LogoffModelFactory(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(LogoffModel instance) {
    // Each call asks all four providers once; the static injectors run last, so mGson and
    // mApplication end up holding the values from mGsonProvider and mApplicationProvider.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    injectGson(instance, mGsonProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  /**
   * Typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<LogoffModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LogoffModelFactory(gsonProvider, applicationProvider, mGsonProvider, mApplicationProvider);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.LogoffModel.mApplication")
  public static void injectApplication(LogoffModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.LogoffModel.mGson")
  public static void injectGson(LogoffModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
