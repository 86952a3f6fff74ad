package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.OrderListModel;
import com.google.gson.Gson;

/**
 * Builds OrderListModel by calling its constructor, then injecting fields level by level:
 * BaseModel, then VipNewModel, then OrderListModel.
 */
public final class OrderListModelFactory implements Factory<OrderListModel> {
  public final Provider2<RepositoryManager> repositoryProvider;

  public final Provider2<Gson> gsonProvider;

  public final Provider2<Application> applicationProvider;

  /**
   * There is one provider per injected field, even where the types repeat across class levels.
   */
  public final Provider2<Gson> gsonProvider2;

  public final Provider2<Application> applicationProvider2;

  public final Provider2<Gson> gsonProvider3;

  public final Provider2<Application> applicationProvider3;

  public OrderListModelFactory(
      Provider2<RepositoryManager> repositoryProvider,
      Provider2<Gson> gsonProvider,
      Provider2<Application> applicationProvider,
      Provider2<Gson> gsonProvider2,
      Provider2<Application> applicationProvider2,
      Provider2<Gson> gsonProvider3,
      Provider2<Application> applicationProvider3) {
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
    // Every get() call queries each provider again. Only scoped providers will hand back the same
    // objects.
    OrderListModel instance = newInstance(repositoryProvider.get());
    // Superclass fields are injected before subclass fields, the same order as the class
    // hierarchy.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    VipNewModelMembersInjector.injectMGson(instance, gsonProvider2.get());
    VipNewModelMembersInjector.injectMApplication(instance, applicationProvider2.get());
    OrderListModelInjector.injectMGson(instance, gsonProvider3.get());
    OrderListModelInjector.injectMApplication(instance, applicationProvider3.get());
    return instance;
  }

  public static OrderListModelFactory create(
      Provider2<RepositoryManager> repositoryProvider,
      Provider2<Gson> gsonProvider,
      Provider2<Application> applicationProvider,
      Provider2<Gson> gsonProvider2,
      Provider2<Application> applicationProvider2,
      Provider2<Gson> gsonProvider3,
      Provider2<Application> applicationProvider3) {
    return new OrderListModelFactory(repositoryProvider, gsonProvider, applicationProvider, gsonProvider2, applicationProvider2, gsonProvider3, applicationProvider3);
  }

  /**
   * Builds the model without field injection. The caller has to run the injectors itself.
   */
  public static OrderListModel newInstance(RepositoryManager repositoryManager) {
    return new OrderListModel(repositoryManager);
  }
}
