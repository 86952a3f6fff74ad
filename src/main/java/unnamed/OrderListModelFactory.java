/*
 * Dagger factory that builds an OrderListModel from a repository manager and then fills three
 * separate pairs of Gson and Application fields on it. get() constructs through newInstance,
 * injects one pair via BaseModelMembersInjector and ApplicationInjector, writes a second pair
 * directly into VipNewModel's fields, and sets a third via OrderListModelInjector. Each pair comes
 * from its own providers; create only stores the providers and calls none of them.
 */
package unnamed;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import com.edu.dzxc.mvp.model.VipNewModel;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.app.Application;

import com.edu.dzxc.mvp.model.OrderListModel;
import com.google.gson.Gson;

public final class OrderListModelFactory implements Factory<OrderListModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> gsonProvider2;

  public final Provider<Application> applicationProvider2;

  public final Provider<Gson> gsonProvider3;

  public final Provider<Application> applicationProvider3;

  public OrderListModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2,
      Provider<Gson> gsonProvider3,
      Provider<Application> applicationProvider3) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.gsonProvider3 = gsonProvider3;
    this.applicationProvider3 = applicationProvider3;
  }

  @Override
  public OrderListModel get() {
    // Each get() builds a fresh OrderListModel and pulls every provider again, so any sharing of
    // the Gson or Application objects depends on how those providers are scoped.
    OrderListModel instance = newInstance(repositoryProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Injection runs after construction, so the constructor itself never sees these values.
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    ((VipNewModel) instance).gson = gsonProvider2.get();
    ((VipNewModel) instance).application = applicationProvider2.get();
    // The third pair is set last, after the other two.
    OrderListModelInjector.injectMGson(instance, gsonProvider3.get());
    OrderListModelInjector.injectMApplication(instance, applicationProvider3.get());
    return instance;
  }

  public static OrderListModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2,
      Provider<Gson> gsonProvider3,
      Provider<Application> applicationProvider3) {
    return new OrderListModelFactory(repositoryProvider, gsonProvider, applicationProvider, gsonProvider2, applicationProvider2, gsonProvider3, applicationProvider3);
  }

  /**
   * Static so generated code can construct the model without building a factory.
   */
  public static OrderListModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderListModel(repositoryManager);
  }
}
