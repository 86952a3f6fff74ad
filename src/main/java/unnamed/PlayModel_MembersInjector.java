/*
 * Fills a PlayModel's injected members: a Gson through the base-model injector, then a second Gson
 * and an Application through this class's static setters. Each injectMembers call takes one value
 * from each of the three providers in that fixed order, so the base injection always runs before
 * the model's own assignments. create is the static way to build the injector from the three
 * providers.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import android.app.Application;

import com.edu.dzxc.mvp.model.PlayModel;
import com.google.gson.Gson;

public final class PlayModel_MembersInjector implements MembersInjector<PlayModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public PlayModel_MembersInjector(Provider<Gson> gsonProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.gsonProvider = gsonProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PlayModel> create(Provider<Gson> gsonProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PlayModel_MembersInjector(gsonProvider, mGsonProvider, mApplicationProvider);}

  @Override
  public void injectMembers(PlayModel instance) {
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so other injection code can reuse it; it stores the value from the second Gson provider
   * on the model.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PlayModel.mGson")
  public static void injectMGson(PlayModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  /**
   * Static like injectMGson; it stores the Application on the model.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PlayModel.mApplication")
  public static void injectMApplication(PlayModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
