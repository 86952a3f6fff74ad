/*
 * Wires one object graph shared by the science test main, empty and result activities. The
 * constructor builds every provider from an AppComponent and the view. The model and the presenter
 * are wrapped with DoubleCheck.provider, and the presenter's factory is fed the model, the view
 * and AppComponent-backed services. Each of the three inject methods gives its activity the
 * presenter from that one provider. Instances come from Builder, which requires both inputs.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.ScienceTestMainModel;
import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainEmptyActivity;
import com.edu.dzxc.mvp.ui.activity.ScienceTestResultActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class ScienceTestMainComponent implements ScienceTestMainActivityComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ScienceTestMainModel> scienceTestMainModelProvider;
    public Provider<ScienceTestMainContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * Despite its name, this field holds an ImageLoaderManager provider and is filled from
     * AppImageLoaderManagerProvider, not from the nested El0Provider.
     */
    public Provider<ImageLoaderManager> el0Provider;
    public Provider<AppManager> h7Provider;
    public Provider<ScienceTestMainPresenter> scienceTestMainPresenterProvider;

    public ScienceTestMainComponent(AppComponent appComponent, ScienceTestMainContract.View view) {
        initialize(appComponent, view);
    }

    public static ScienceTestMainActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The three inject entry points differ only in activity type; each routes to a method that
     * sets the presenter and nothing else.
     */
    @Override
    public void injectEmptyActivity(ScienceTestMainEmptyActivity activity) {
        injectScienceTestMainEmptyActivity(activity);
    }

    @Override
    public void inject(ScienceTestMainActivity activity) {
        injectScienceTestMainActivity(activity);
    }

    @Override
    public void injectResultActivity(ScienceTestResultActivity activity) {
        injectScienceTestResultActivity(activity);
    }

    /**
     * Providers are created in dependency order, so the model and services exist before the
     * presenter's factory captures them.
     */
    public final void initialize(AppComponent appComponent, ScienceTestMainContract.View view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The factory takes Gson and Application twice; both pairs of slots get the same
        // providers.
        scienceTestMainModelProvider = DoubleCheck.provider(ScienceTestMainModelFactory.create(repositoryManagerProvider,
                gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        el0Provider = new AppImageLoaderManagerProvider(appComponent);
        h7Provider = new H7Provider(appComponent);
        // Arguments are positional and must match ScienceTestMainPresenterFactory.create; the
        // error handler, application, image loader manager and app manager providers each appear
        // twice.
        scienceTestMainPresenterProvider = DoubleCheck.provider(ScienceTestMainPresenterFactory.create(
                viewProvider, (Provider) scienceTestMainModelProvider, rxErrorHandlerProvider, applicationProvider,
                el0Provider, h7Provider, rxErrorHandlerProvider, applicationProvider, el0Provider, h7Provider));
    }

    /**
     * Sets only the presenter; the activity is returned as passed in.
     */
    public final ScienceTestMainActivity injectScienceTestMainActivity(ScienceTestMainActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, scienceTestMainPresenterProvider.get());
        return activity;
    }

    public final ScienceTestMainEmptyActivity injectScienceTestMainEmptyActivity(ScienceTestMainEmptyActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, scienceTestMainPresenterProvider.get());
        return activity;
    }

    public final ScienceTestResultActivity injectScienceTestResultActivity(ScienceTestResultActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, scienceTestMainPresenterProvider.get());
        return activity;
    }

    /**
     * Each of these adapters forwards get() to one AppComponent accessor on every call, and a null
     * result raises NullPointerException with the given message.
     */
    public static class H7Provider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public H7Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class El0Provider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public El0Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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

    /**
     * Collects the view and AppComponent before build; the setters return this for chaining.
     */
    public static final class Builder implements ScienceTestMainActivityComponent.Builder {
        public ScienceTestMainContract.View view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public ScienceTestMainActivityComponent build() {
            // build throws IllegalStateException naming the missing type if either input was not
            // set.
            Preconditions.checkBuilderRequirement(view, ScienceTestMainContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ScienceTestMainComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException, before build is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ScienceTestMainContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
