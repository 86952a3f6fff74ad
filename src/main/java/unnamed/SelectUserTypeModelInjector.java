package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SelectUserTypeModel;
import com.google.gson.Gson;

/**
 * Fills SelectUserTypeModel's injected fields from the given providers.
 */
public final class SelectUserTypeModelInjector implements MembersInjector<SelectUserTypeModel> {
  private final Provider2<Gson> gsonProvider;

  private final Provider2<Gson> secondGsonProvider;

  private final Provider2<Application> applicationProvider;

  public SelectUserTypeModelInjector(
      Provider2<Gson> gsonProvider,
      Provider2<Gson> secondGsonProvider,
      Provider2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.secondGsonProvider = secondGsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(SelectUserTypeModel instance) {
    // Base-class fields go first, then this class's own, so where both write the same field the
    // second value is the one kept.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectGson(instance, secondGsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static MembersInjector<SelectUserTypeModel> create(
      Provider2<Gson> gsonProvider,
      Provider2<Gson> secondGsonProvider,
      Provider2<Application> applicationProvider) {
    return new SelectUserTypeModelInjector(gsonProvider, secondGsonProvider, applicationProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private and match the name in the annotation.
   */
  @InjectedField("com.edu.dzxc.mvp.model.SelectUserTypeModel.mApplication")
  public static void injectApplication(SelectUserTypeModel instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedField("com.edu.dzxc.mvp.model.SelectUserTypeModel.mGson")
  public static void injectGson(SelectUserTypeModel instance, Gson gson) {
    instance.mGson = gson;
  }
}
