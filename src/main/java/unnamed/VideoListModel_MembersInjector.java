/*
 * Dagger members injector for VideoListModel: each injectMembers call takes one value from each of
 * three providers and writes them into the model. The first Gson goes through the shared
 * base-model injector. The second Gson is then written to mGson and the Application to the
 * application field.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.VideoListModel;
import com.google.gson.Gson;

public final class VideoListModel_MembersInjector implements MembersInjector<VideoListModel> {
  public final Provider<Gson> gsonProvider;
  /**
   * Separate from gsonProvider, so the base-model Gson and mGson may come from different bindings.
   */
  public final Provider<Gson> mGsonProvider;
  public final Provider<Application> mApplicationProvider;

  public VideoListModel_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.gsonProvider = gsonProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoListModel> create(
      Provider<Gson> gsonProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoListModel_MembersInjector(gsonProvider, mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoListModel instance) {
    BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.model.VideoListModel.mGson")
  public static void injectMGson(VideoListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The annotation names the application field, which the body assigns directly.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.model.VideoListModel.application")
  public static void injectMApplication(VideoListModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
