/*
 * Supplies one presenter to both video explanation activities. The constructor stores the app
 * component and the view and wraps two factory methods in cached providers.
 * newVideoExplanPresenter asks modelProvider for the model, so the first inject creates the model
 * and then the presenter. Both activities get their presenter from the same provider.
 */
package unnamed;

import com.edu.dzxc.mvp.model.VideoExplanModel;
import com.edu.dzxc.mvp.presenter.VideoExplanPresenter;
import com.edu.dzxc.mvp.ui.activity.VideoExplanActivity;
import com.edu.dzxc.mvp.ui.activity.VideoExplanListActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Component of VideoExplanActivity and VideoExplanListActivity, written by hand in the style of DaggerCompleteInfoComponent: one
 * VideoExplanModel and one VideoExplanPresenter per component, the view bound as an instance.
 */
public final class DaggerVideoExplanComponent {
  public Provider<VideoExplanModel> modelProvider;

  public Provider<VideoExplanPresenter> presenterProvider;

  public final AppComponent appComponent;

  public final VideoContract.VideoView2 view;

  public DaggerVideoExplanComponent(AppComponent appComponentParam, VideoContract.VideoView2 viewParam) {
    this.appComponent = appComponentParam;
    this.view = viewParam;
    // Method references put off the factory calls until the first get; appComponent and view are
    // assigned above because the factory methods read them.
    this.modelProvider = DoubleCheck.provider(this::newVideoExplanModel);
    this.presenterProvider = DoubleCheck.provider(this::newVideoExplanPresenter);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final VideoExplanModel newVideoExplanModel() {
    VideoExplanModel instance = new VideoExplanModel(appComponent.repositoryManager());
    // Gson is set through BaseModelMembersInjector and also on the model's own gson field.
    BaseModelMembersInjector.injectGson(instance, appComponent.gson());
    instance.gson = appComponent.gson();
    instance.application = appComponent.application();
    return instance;
  }

  public final VideoExplanPresenter newVideoExplanPresenter() {
    // The model comes from modelProvider, so every presenter made here uses the cached model.
    VideoExplanPresenter instance = new VideoExplanPresenter(modelProvider.get(), view);
    instance.errorHandler = appComponent.rxErrorHandler();
    instance.application = appComponent.application();
    // A new AppImageLoaderManagerProvider is created each time this method runs, to obtain the
    // image loader manager.
    instance.imageLoaderManager = new AppImageLoaderManagerProvider(appComponent).get();
    instance.appManager = appComponent.appManager();
    return instance;
  }

  public void inject(VideoExplanActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  /**
   * Within one component this activity gets the same presenter instance as VideoExplanActivity.
   */
  public void inject(VideoExplanListActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    public AppComponent appComponent;

    public VideoContract.VideoView2 view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(VideoContract.VideoView2 viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    /**
     * Both the app component and the view must have been set, or the requirement checks throw.
     */
    public DaggerVideoExplanComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, VideoContract.VideoView2.class);
      return new DaggerVideoExplanComponent(appComponent, view);
    }
  }
}
