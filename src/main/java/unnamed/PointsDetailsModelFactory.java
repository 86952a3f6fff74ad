/*
 * Builds PointsDetailsModel in two stages. The constructor receives the repository manager, and
 * then Gson and the Application are injected into the model's members. Each get call returns a new
 * model and calls each provider exactly once.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.PointsDetailsModel;
import com.google.gson.Gson;

public final class PointsDetailsModelFactory implements Factory<PointsDetailsModel> {
  public final Provider<IRepositoryManager> repositoryProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<Application> applicationProvider;
  
  public PointsDetailsModelFactory(Provider<IRepositoryManager>repositoryProvider,Provider<Gson>gsonProvider,Provider<Application>applicationProvider) {
	this.repositoryProvider=repositoryProvider;
    this.gsonProvider=gsonProvider;
    this.applicationProvider=applicationProvider;
  }
  
  public static PointsDetailsModelFactory create(Provider<IRepositoryManager>repositoryProvider,Provider<Gson>gsonProvider,Provider<Application>applicationProvider) {
    return new PointsDetailsModelFactory(repositoryProvider,gsonProvider,applicationProvider);
  }
  
  /**
   * Only runs the constructor. A model made here directly has no Gson or Application until the two
   * injectors run on it.
   */
  public static PointsDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new PointsDetailsModel(repositoryManager);
  }
  
  @Override
  public PointsDetailsModel get() {
    // Member injection has to follow construction, so the model's constructor cannot use Gson or
    // the Application.
    PointsDetailsModel instance = newInstance(repositoryProvider.get());
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    ApplicationInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
