/*
 * Dagger members injector that fills an AnswerModel from three providers: one Gson for the
 * inherited base-model field, another Gson for AnswerModel.gson, and the Application for
 * AnswerModel.application. The constructor and create only store the providers, and each
 * injectMembers call asks each provider for a value once.
 */
package unnamed;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.app.Application;

import com.edu.dzxc.mvp.model.AnswerModel;
import com.google.gson.Gson;

public final class AnswerModelMembersInjector implements MembersInjector<AnswerModel> {
  public final Provider<Gson> baseGsonProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AnswerModelMembersInjector(Provider<Gson> baseGsonProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.baseGsonProvider = baseGsonProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AnswerModel> create(Provider<Gson> baseGsonProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AnswerModelMembersInjector(baseGsonProvider, gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AnswerModel instance) {
    // The inherited field is set first, through BaseModelMembersInjector; the two Gson providers
    // are separate, so the base field and AnswerModel.gson may get different instances.
    BaseModelMembersInjector.injectGson(instance, baseGsonProvider.get());
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.AnswerModel.gson")
  public static void injectMGson(AnswerModel instance, Gson mGson) {
    instance.gson = mGson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.AnswerModel.application")
  public static void injectMApplication(AnswerModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
