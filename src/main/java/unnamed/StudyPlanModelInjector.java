/*
 * Sets a StudyPlanModel's Gson and Application references twice. The first pass goes through the
 * BaseModelMembersInjector and ApplicationInjector helpers, the second through this class's own
 * static setters on the fields StudyPlanModel declares. The injector holds four providers, two of
 * each type, and reads each once per injectMembers call. So the two passes can receive different
 * objects when their providers differ.
 */
package unnamed;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import android.app.Application;

import com.edu.dzxc.mvp.model.StudyPlanModel;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class StudyPlanModelInjector implements MembersInjector<StudyPlanModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  /**
   * The second pair feeds only injectGson and injectApplication below; it may be the very same
   * provider as the first pair.
   */
  public final Provider<Gson> gsonProvider2;

  public final Provider<Application> applicationProvider2;

  public StudyPlanModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider2 = gsonProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<StudyPlanModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider2,
      Provider<Application> applicationProvider2) {
    return new StudyPlanModelInjector(gsonProvider, applicationProvider, gsonProvider2, applicationProvider2);
  }

  @Override
  public void injectMembers(StudyPlanModel instance) {
    // The helper injectors run before this class's own setters, so the StudyPlanModel fields are
    // assigned last.
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    injectGson(instance, gsonProvider2.get());
    injectApplication(instance, applicationProvider2.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.StudyPlanModel.gson")
  public static void injectGson(StudyPlanModel instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.StudyPlanModel.application")
  public static void injectApplication(StudyPlanModel instance, Application application) {
    instance.application = application;
  }
}
