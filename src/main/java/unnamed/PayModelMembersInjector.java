/*
 * Dagger members injector for PayModel. injectMembers takes one value from each of three providers
 * and writes it into the model. The first Gson goes through BaseModelMembersInjector.injectGson.
 * The second Gson and the Application are written by this class's static helpers, in that order.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.PayModel;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class PayModelMembersInjector implements MembersInjector<PayModel> {
  /**
   * Both Gson providers are queried once per injectMembers call.
   */
  public final Provider<Gson> gsonProvider, secondGsonProvider;

  public final Provider<Application> applicationProvider;

  public PayModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Gson> secondGsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.secondGsonProvider = secondGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PayModel> create(Provider<Gson> gsonProvider,
      Provider<Gson> secondGsonProvider, Provider<Application> applicationProvider) {
    return new PayModelMembersInjector(gsonProvider, secondGsonProvider, applicationProvider);
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PayModel.mGson")
  public static void injectGson(PayModel payModel, Gson gson) {
    payModel.gson = gson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.PayModel.mApplication")
  public static void injectApplication(PayModel payModel, Application application) {
    payModel.application = application;
  }

  @Override
  public void injectMembers(PayModel instance) {
    // If BaseModelMembersInjector.injectGson writes the same field as injectGson below, the value
    // from secondGsonProvider is the one left in place.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectGson(instance, secondGsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }
}
