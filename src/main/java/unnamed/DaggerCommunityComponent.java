/*
 * Builds one CommunityModel and one CommunityPresenter and sets the presenter on the community
 * activities and fragments. initialize turns each AppComponent accessor into a provider by method
 * reference, so each get() calls the AppComponent again. The model, the image loader manager and
 * the presenter are wrapped in DoubleCheck. newCommunityPresenter draws the model and the bound
 * view, then fills the presenter's base and own fields. Each inject overload hands out
 * presenterProvider's result.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.CommunityModel;
import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.edu.dzxc.mvp.ui.activity.CommunityBlogActivity;
import com.edu.dzxc.mvp.ui.activity.CommunityReplyActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the community screens (post detail, release, reply, the feed pages): one CommunityModel and one
 * CommunityPresenter per component, the view bound as an instance.
 */
public final class DaggerCommunityComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<CommunityModel> communityModelProvider;

  public Provider<BlogContract2.View2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<CommunityPresenter> presenterProvider;

  public DaggerCommunityComponent(AppComponent appComponentParam, BlogContract2.View2 viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam, final BlogContract2.View2 viewParam) {
    // The AppComponent is called only when a provider's get() is, not while these references are
    // created.
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    this.applicationProvider = appComponentParam::application;
    // The Gson and application providers are each passed twice; the factory decides which fields
    // each pair fills.
    this.communityModelProvider = DoubleCheck.provider(CommunityModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
    // The view is a fixed instance; every get() returns the object passed to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.appManagerProvider = appComponentParam::appManager;
    // The method reference runs newCommunityPresenter later, which reads the providers assigned
    // above.
    this.presenterProvider = DoubleCheck.provider(this::newCommunityPresenter);
  }

  /**
   * The presenter's base members first, then its own, as for the other presenters.
   */
  public final CommunityPresenter newCommunityPresenter() {
    // Model and view go in through the constructor; the model comes from communityModelProvider,
    // so the presenter and any other caller draw from that one provider.
    CommunityPresenter instance = new CommunityPresenter(communityModelProvider.get(), viewProvider.get());
    PresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PresenterInjector.injectApplication(instance, applicationProvider.get());
    PresenterInjector.injectImageLoader(instance, imageLoaderManagerProvider.get());
    PresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The same four objects go into the presenter's own fields, whose names differ from the base
    // slots: dataManager takes the image loader manager and cacheManager the app manager.
    instance.errorHandler = rxErrorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.dataManager = imageLoaderManagerProvider.get();
    instance.cacheManager = appManagerProvider.get();
    return instance;
  }

  public void inject(CommunityBlogActivity instance) {
    // When the argument's static type is CommunityBlogActivity, Java picks this overload over the
    // BaseActivity one at compile time; both set the same presenter.
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
  }

  /**
   * For the other community screens on CommunityPresenter (the release screen).
   */
  public void inject(BaseActivity<CommunityPresenter> instance) {
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
  }

  public void inject(CommunityReplyActivity instance) {
    // The reply screen's injector gets the provider itself rather than a presenter.
    CommunityReplyActivityMembersInjector.create(presenterProvider).injectMembers(instance);
  }

  /**
   * For the feed pages (CommunityPageFragment, CommunityFragment).
   */
  public void inject(BaseFragment<CommunityPresenter> instance) {
    // Fragments get their presenter from the same provider as the activities when injected from
    // the same component.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static final class Builder {
    public AppComponent appComponent;

    public BlogContract2.View2 view;

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(BlogContract2.View2 viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public DaggerCommunityComponent build() {
      // The view is checked before AppComponent here, so a builder missing both reports the view
      // type.
      Preconditions.checkBuilderRequirement(view, BlogContract2.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommunityComponent(appComponent, view);
    }
  }
}
