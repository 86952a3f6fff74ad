/*
 * Wires the object graph for the video list screen. The Builder collects an AppComponent and a
 * CommentContract.View; build() checks both and calls the constructor, which runs initialize()
 * once to create every provider. Providers for app-wide objects ask the AppComponent on each
 * get(). The model, adapters and presenter come from their factories, built from those providers.
 * inject() then hands the activity a presenter and two adapters.
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.model.VideoListModel;
import com.edu.dzxc.mvp.presenter.VideoListPresenter;
import com.edu.dzxc.mvp.ui.activity.VideoListNewActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoListComponent implements VideoListNewActivityComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<VideoListModel> videoListModelProvider;

  public Provider<CommentContract.View> viewProvider;

  public Provider<RxErrorHandler> errorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<ChapterAdapter> adapterProvider;

  public Provider<VideoCommentAdapter> commentAdapterProvider;

  public Provider<VideoListPresenter> videoListPresenterProvider;

  public VideoListComponent(AppComponent appComponent, CommentContract.View viewModuleParam) {

    initialize(appComponent, viewModuleParam);
  }

  public static VideoListNewActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider field is null until it is assigned, so creating a
   * factory before its inputs, for example commentAdapterProvider before adapterProvider, would
   * capture null.
   */
  public final void initialize(final AppComponent appComponent,
      final CommentContract.View viewModuleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The same gsonProvider fills both Gson slots of the model factory, so both injections draw on
    // appComponent.gson().
    this.videoListModelProvider = DoubleCheck.provider(VideoListModelFactory.create(repositoryManagerProvider, gsonProvider, gsonProvider, applicationProvider));
    // The builder's view is wrapped here once; every factory below that needs a view receives it
    // through this one provider.
    this.viewProvider = InstanceFactory.create(viewModuleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.adapterProvider = DoubleCheck.provider(ChapterAdapterFactory.create(viewProvider));
    this.commentAdapterProvider = DoubleCheck.provider(CommentAdapterFactory.create(viewProvider, adapterProvider));
    // The error handler, Application, image loader and AppManager providers each appear twice,
    // filling the factory's two groups of slots from the same sources. The chapter and comment
    // adapters come last.
    this.videoListPresenterProvider = DoubleCheck.provider(VideoListPresenterFactory.create(videoListModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, commentAdapterProvider));
  }

  @Override
  public void inject(VideoListNewActivity activity) {
    injectVideoListNewActivity(activity);
  }

  /**
   * Sets the presenter through AnswerMembers, then the comment adapter and the chapter adapter,
   * and returns the same activity.
   */
  public final VideoListNewActivity injectVideoListNewActivity(VideoListNewActivity instance) {
    AnswerMembers.injectPresenter(instance, videoListPresenterProvider.get());
    VideoListNewActivityMembersInjector.injectCommentAdapter(instance, commentAdapterProvider.get());
    VideoListNewActivityMembersInjector.injectChapterAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder implements VideoListNewActivityComponent.Builder {
    public CommentContract.View viewModule;

    public AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws at once on a null argument, so a null never reaches build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(CommentContract.View viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    @Override
    public VideoListNewActivityComponent build() {
      // Both builder methods must have been called; if one is missing, checkBuilderRequirement
      // throws IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(viewModule, CommentContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VideoListComponent(appComponent, viewModule);
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Each get() asks the AppComponent again and throws NullPointerException with this message
      // if the result is null. The providers below follow the same rule.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoaderManager> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoaderManager get() {
      // Unlike the other providers, this one creates a new AppImageLoaderManagerProvider on every
      // get() and returns that object's result, still rejecting null.
      return Preconditions.checkNotNull(new AppImageLoaderManagerProvider(appComponent).get(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
