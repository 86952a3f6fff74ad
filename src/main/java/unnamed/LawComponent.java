/*
 * Wires the law screen's object graph. The constructor builds every provider once from an
 * AppComponent and the screen's view. Shared services come from small providers that read
 * AppComponent on each call. The model, law list, adapter and presenter providers are wrapped with
 * DoubleCheck.provider, and the presenter's provider is fed by the others. inject then hands the
 * presenter and the adapter to a LawActivity. Instances are made through Builder, which requires
 * both inputs.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.LawModel;
import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.presenter.LawPresenter;
import com.edu.dzxc.mvp.ui.activity.LawActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.List;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LawComponent implements LawActivityComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<LawModel> lawModelProvider;
    public Provider<LawContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> el0Provider;
    public Provider<AppManager> h7Provider;
    public Provider<List<Law>> lawListProvider;
    public Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public Provider<LawAdapter> lawAdapterProvider;
    public Provider<LawPresenter> lawPresenterProvider;

    public LawComponent(AppComponent appComponent, LawContract.View view) {
        initialize(appComponent, view);
    }

    public static LawActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LawActivity activity) {
        injectLawActivity(activity);
    }

    /**
     * Order matters: each provider must exist before a later one receives it, so the model and
     * adapter are set up before the presenter's factory is given them.
     */
    public final void initialize(AppComponent appComponent, LawContract.View view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // Gson is passed twice because LawModelFactory.create takes two Gson providers; both slots
        // receive the same provider.
        lawModelProvider = DoubleCheck.provider(LawModelFactory.create(repositoryManagerProvider, gsonProvider,
                gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        el0Provider = new El0Provider(appComponent);
        h7Provider = new H7Provider(appComponent);
        lawListProvider = DoubleCheck.provider(LawListFactory.create());
        // The adapter is built from the view and the law list provider, and the same
        // lawAdapterProvider is later handed to both the presenter's factory and
        // injectLawActivity.
        lawAdapterProvider = DoubleCheck.provider(LawListModule.create(viewProvider, lawListProvider));
        // Built last because it depends on the model, the shared handlers and the adapter. The raw
        // casts only drop the generic types to fit the factory signature.
        imageLoaderManagerProvider = ImageLoaderManagerFactory.create(() -> el0Provider.get().getLoadImgStrategy());
        // Arguments are positional and must follow LawPresenterInjector.create; the error handler,
        // application and app manager providers are each passed twice, once beside the image
        // loader manager and once beside the image loader.
        lawPresenterProvider = DoubleCheck.provider(LawPresenterInjector.create(viewProvider, (Provider) lawModelProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderManagerProvider, h7Provider,
                rxErrorHandlerProvider, applicationProvider, el0Provider, h7Provider, (Provider) lawAdapterProvider));
    }

    /**
     * Sets the presenter through BaseActivity_MembersInjector, then assigns the adapter field
     * directly, taking it from the same provider the presenter's factory received; returns the
     * activity it was given.
     */
    public final LawActivity injectLawActivity(LawActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, lawPresenterProvider.get());
        activity.lawAdapter = lawAdapterProvider.get();
        return activity;
    }

    /**
     * Each of these adapters forwards get() to one AppComponent accessor on every call, caching
     * nothing, and a null result raises NullPointerException with the given message.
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
     * Collects the two constructor inputs; the setters return this so calls can be chained.
     */
    public static final class Builder implements LawActivityComponent.Builder {
        public LawContract.View view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public LawActivityComponent build() {
            // build throws IllegalStateException naming the missing type if view or appComponent
            // was never set.
            Preconditions.checkBuilderRequirement(view, LawContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LawComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected at once with NullPointerException instead of at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(LawContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
