/*
 * Dagger factory that builds a VideoListModel around an IRepositoryManager and then sets its
 * injected fields. Each get() makes a new instance and draws one value from every provider. The
 * BaseModel mGson is set first through BaseModelMembersInjector. VideoListModel_MembersInjector
 * then sets its own Gson and Application fields from the two injected* providers.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.VideoListModel;
import com.google.gson.Gson;

public final class VideoListModelFactory implements Factory<VideoListModel> {
  public final Provider<Gson> injectedGson;

  public final Provider<Application> injectedApplication;

  public final Provider<IRepositoryManager> repository;

  public final Provider<Gson> gson;

  public VideoListModelFactory(Provider<IRepositoryManager> repository, Provider<Gson> gson,
      Provider<Gson> injectedGson, Provider<Application> injectedApplication) {
    this.repository = repository;
    this.gson = gson;
    this.injectedGson = injectedGson;
    this.injectedApplication = injectedApplication;
  }

  @Override
  public VideoListModel get() {
    VideoListModel instance = newVideoListModel(repository.get());
    // If the subclass injector writes this same mGson field, its later value from injectedGson is
    // the one kept.
    BaseModelMembersInjector.injectGson(instance, gson.get());
    VideoListModel_MembersInjector.injectMGson(instance, injectedGson.get());
    VideoListModel_MembersInjector.injectMApplication(instance, injectedApplication.get());
    return instance;
  }

  public static VideoListModelFactory create(Provider<IRepositoryManager> repository,
      Provider<Gson> gson, Provider<Gson> injectedGson,
      Provider<Application> injectedApplication) {
    return new VideoListModelFactory(repository, gson, injectedGson, injectedApplication);
  }

  public static VideoListModel newVideoListModel(IRepositoryManager repositoryManager) {
    return new VideoListModel(repositoryManager);
  }
}
