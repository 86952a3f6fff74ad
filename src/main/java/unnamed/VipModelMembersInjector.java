/*
 * Sets the injected fields of a VipModel in dependency injection. create wraps three providers;
 * injectMembers then fills the fields in a fixed order: the Gson that the base model declares,
 * then VipModel's own Gson, then the Application. The static inject methods write one field each
 * and can also be called directly. Each provider's get() is called once per injectMembers call, so
 * whether instances are shared depends on how each provider was bound.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.VipModel;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VipModelMembersInjector implements MembersInjector<VipModel> {
  /**
   * Supplies the Gson for the base model's field; gson2Provider supplies the one declared on
   * VipModel.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<Gson> gson2Provider;

  public final Provider<Application> applicationProvider;

  public VipModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Gson> gson2Provider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.gson2Provider = gson2Provider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<VipModel> create(
      Provider<Gson> gsonProvider,
      Provider<Gson> gson2Provider,
      Provider<Application> applicationProvider) {
    return new VipModelMembersInjector(gsonProvider, gson2Provider, applicationProvider);
  }

  @Override
  public void injectMembers(VipModel instance) {
    // The base-class field is set first, through BaseModelMembersInjector, so superclass state is
    // in place before subclass fields are written.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectGson(instance, gson2Provider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The annotation names the field mApplication, while the body writes instance.application.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.VipModel.mApplication")
  public static void injectApplication(VipModel instance, Application application) {
    instance.application = application;
  }

  /**
   * The annotation names mGson, while the body writes instance.gson.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.VipModel.mGson")
  public static void injectGson(VipModel instance, Gson gson) {
    instance.gson = gson;
  }
}
