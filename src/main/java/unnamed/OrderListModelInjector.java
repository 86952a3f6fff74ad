/*
 * Dagger members injector that writes Gson and Application into an OrderListModel in three passes,
 * each from its own provider pair. The first pass uses BaseModelMembersInjector and
 * ApplicationInjector, the second writes the fields directly through a cast to VipNewModel, and
 * the third uses this class's own static methods. The passes run in that order, so any field
 * written by more than one pass keeps the value from the last pass that wrote it.
 */
package unnamed;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.VipNewModel;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import android.app.Application;

import com.edu.dzxc.mvp.model.OrderListModel;
import com.google.gson.Gson;

public final class OrderListModelInjector implements MembersInjector<OrderListModel> {
  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public final Provider<Gson> mGsonProvider2;

  public final Provider<Application> mApplicationProvider2;

  public final Provider<Gson> mGsonProvider3;

  public final Provider<Application> mApplicationProvider3;

  public OrderListModelInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider, Provider<Gson> mGsonProvider2,
      Provider<Application> mApplicationProvider2, Provider<Gson> mGsonProvider3,
      Provider<Application> mApplicationProvider3) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mGsonProvider2 = mGsonProvider2;
    this.mApplicationProvider2 = mApplicationProvider2;
    this.mGsonProvider3 = mGsonProvider3;
    this.mApplicationProvider3 = mApplicationProvider3;
  }

  public static MembersInjector<OrderListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider, Provider<Gson> mGsonProvider2,
      Provider<Application> mApplicationProvider2, Provider<Gson> mGsonProvider3,
      Provider<Application> mApplicationProvider3) {
    return new OrderListModelInjector(mGsonProvider, mApplicationProvider, mGsonProvider2, mApplicationProvider2, mGsonProvider3, mApplicationProvider3);
  }

  /**
   * Static so it can be called without an injector instance; it assigns the application field
   * directly.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.OrderListModel.mApplication")
  public static void injectMApplication(OrderListModel instance, Application mApplication) {
      instance.application = mApplication;
  }

  /**
   * Static like injectMApplication; it assigns the gson field directly.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.OrderListModel.mGson")
  public static void injectMGson(OrderListModel instance, Gson mGson) {
      instance.gson = mGson;
  }

  @Override
  public void injectMembers(OrderListModel instance) {
    // First pass; the middle pass then casts the instance to VipNewModel, which throws
    // ClassCastException for any OrderListModel that is not one.
    BaseModelMembersInjector.injectGson(instance, mGsonProvider.get());
    ApplicationInjector.injectApplication(instance, mApplicationProvider.get());
    ((VipNewModel) instance).gson = mGsonProvider2.get();
    ((VipNewModel) instance).application = mApplicationProvider2.get();
    // Third and last pass, so its values overwrite those of earlier passes on any shared field.
    injectMGson(instance, mGsonProvider3.get());
    injectMApplication(instance, mApplicationProvider3.get());
  }
}
