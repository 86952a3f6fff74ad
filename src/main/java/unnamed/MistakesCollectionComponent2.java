/*
 * Wires the dependencies of MistakesCollectionActivity. The Builder takes the view through
 * setModule, takes the AppComponent, and checks that both were set. The constructor hands them to
 * initialize, which builds the provider graph: providers that fetch framework objects from the
 * AppComponent, plus model, presenter and adapter providers, the last three wrapped by
 * DoubleCheck.provider. inject pulls the presenter and the adapter from these providers and sets
 * them on the activity. The providers are created only in initialize, so inject depends on the
 * constructor having run it.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MistakesCollectionModel;
import com.edu.dzxc.mvp.presenter.MistakesCollectionPresenter;
import com.edu.dzxc.mvp.ui.activity.MistakesCollectionActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class MistakesCollectionComponent2 implements MistakesCollectionComponent {
    /**
     * Every provider field is null until initialize runs, and no other method in this class
     * assigns them.
     */
    public Provider<IRepositoryManager> dataManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<MistakesCollectionModel> mistakesCollectionModelProvider;
    public Provider<MistakesCollectionContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<MistakesCollectionPresenter> presenterProvider;
    public Provider<LoadingDialog> adapterProvider;

    /**
     * Neither argument is kept in a field; they are reachable only through the providers that
     * initialize builds.
     */
    public MistakesCollectionComponent2(AppComponent appComponent,
                                        MistakesCollectionContract.View view) {
        initialize(appComponent, view);
    }

    public static MistakesCollectionComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MistakesCollectionActivity mistakesCollectionActivity) {
        injectMistakesCollectionActivity(mistakesCollectionActivity);
    }

    public final void initialize(AppComponent appComponent,
                                 MistakesCollectionContract.View viewParam) {
        // Providers are created in dependency order. The model factory needs the three
        // AppComponent providers, and the presenter factory needs the model, view and framework
        // providers, so each must exist before the factory that takes it.
        this.dataManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.mistakesCollectionModelProvider =
                DoubleCheck.provider(
                        MistakesCollectionModelFactory.create(
                                dataManagerProvider, gsonProvider, gsonProvider, applicationProvider));
        // Wraps the view passed to the builder so it can be handed to factories that expect a
        // Provider.
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        // Of the framework providers, only the ImageLoaderManager provider is wrapped with
        // DoubleCheck.provider; the others are created bare.
        this.imageLoaderManagerProvider = DoubleCheck.provider(new AppImageLoaderManagerProvider(appComponent));
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The last four arguments repeat the middle four in the same order (the base presenter takes the
        // ImageLoaderManager, the subclass the ImageLoader). Swapping two of the same type would still compile.
        this.presenterProvider =
                DoubleCheck.provider(
                        MistakesCollectionPresenterFactory.create(
                                mistakesCollectionModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderManagerProvider,
                                appManagerProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
        // The adapter depends only on the view provider, not on the presenter or the model.
        this.adapterProvider = DoubleCheck.provider(MistakesCollectionAdapterFactory.create(viewProvider));
    }

    public final MistakesCollectionActivity injectMistakesCollectionActivity(
            MistakesCollectionActivity instance) {
        // Sets the presenter first and then the adapter, both from the providers built in
        // initialize, and returns the activity for chaining.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        AdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    public static final class Builder implements MistakesCollectionComponent.Builder {
        public MistakesCollectionContract.View view;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder setModule(MistakesCollectionContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MistakesCollectionComponent build() {
            // Throws IllegalStateException naming the missing type when either setter was not
            // called before build.
            Preconditions.checkBuilderRequirement(view, MistakesCollectionContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MistakesCollectionComponent2(appComponent, view);
        }
    }

    /**
     * Each provider asks appComponent again on every get(): k() for IRepositoryManager, g() for Gson, e() for
     * Application. The result goes through vb1.c with the non-null message.
     */
    public static class DataManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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

    /**
     * The same pattern applies with h() for RxErrorHandler, i() for ImageLoader and b() for AppManager.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A component that returns null here fails at once with NullPointerException, instead
            // of leaving the presenter without an error handler.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            // This ImageLoader goes only to the ninth presenter factory argument; the
            // ImageLoaderManager comes from AppImageLoaderManagerProvider instead.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
