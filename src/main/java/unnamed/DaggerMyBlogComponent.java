/*
 * Builds the presenter and model for MyBlogActivity and its fragments lazily, from an AppComponent
 * and a View2. initialize creates providers in dependency order, and MyBlogPresenterFactory then
 * receives the model, the view and two sets of app-wide objects. The inject methods take two
 * routes. Four hand a members injector the presenter provider, and two pass
 * presenterProvider.get() directly. Both routes deliver the component's cached presenter.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MyBlogModel;
import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;
import com.edu.dzxc.mvp.ui.fragment.MyBlogCollectFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogCommentFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogLikeFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogReleaseFragment;
import com.edu.dzxc.mvp.ui.fragment.MyBlogShieldFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of "my posts": MyBlogActivity and its five fragments share the graph of one
 * MyBlogModel and one MyBlogPresenter per component; the view is bound as an instance.
 */
public final class DaggerMyBlogComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<BlogContract.Model> myBlogModelProvider;

  public Provider<BlogContract.View2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<MyBlogPresenter> presenterProvider;

  public DaggerMyBlogComponent(AppComponent appComponentParam, BlogContract.View2 viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam, final BlogContract.View2 viewParam) {
    this.repositoryManagerProvider = appComponentParam::repositoryManager;
    this.gsonProvider = appComponentParam::gson;
    this.applicationProvider = appComponentParam::application;
    // Gson and Application are passed twice into separate argument slots. The single wrapper keeps
    // one MyBlogModel per component.
    Provider<MyBlogModel> modelProvider = DoubleCheck.provider(MyBlogModelFactory.create(
        repositoryManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
    // Retypes the cached model as BlogContract.Model for the presenter factory; each get() returns
    // that same model and creates nothing new.
    this.myBlogModelProvider = modelProvider::get;
    // Returns viewParam on every get().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = appComponentParam::rxErrorHandler;
    // The ImageLoaderManager comes from AppImageLoaderManagerProvider over the app component and
    // is kept once per component.
    this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponentParam));
    this.imageLoaderProvider = appComponentParam::imageLoader;
    this.appManagerProvider = appComponentParam::appManager;
    // The two sets differ in one slot. The first carries the ImageLoaderManager and the second the
    // ImageLoader. The error handler, application and app manager providers each appear twice.
    this.presenterProvider = DoubleCheck.provider(MyBlogPresenterFactory.create(
        myBlogModelProvider, viewProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider,
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public void inject(MyBlogActivity instance) {
    // The injector receives the provider itself and resolves the presenter when injecting.
    MyBlogActivity_MembersInjector.create(presenterProvider).injectMembers(instance);
  }

  public void inject(MyBlogCollectFragment instance) {
    MyBlogCollectFragmentMembersInjector.create(presenterProvider).injectMembers(instance);
  }

  public void inject(MyBlogShieldFragment instance) {
    MyBlogShieldMembersInjector.create(presenterProvider).injectMembers(instance);
  }

  public void inject(MyBlogReleaseFragment instance) {
    MyBlogReleaseFragmentMembersInjector.create(presenterProvider).injectMembers(instance);
  }

  public void inject(MyBlogLikeFragment instance) {
    // The like and comment fragments receive the presenter instance directly rather than through a
    // provider.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
  }

  public void inject(MyBlogCommentFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static final class Builder {
    public AppComponent appComponent;

    public BlogContract.View2 view;

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument fails here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder view(BlogContract.View2 viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    public DaggerMyBlogComponent build() {
      // view is checked before appComponent. The first one missing raises IllegalStateException.
      Preconditions.checkBuilderRequirement(view, BlogContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyBlogComponent(appComponent, view);
    }
  }
}
