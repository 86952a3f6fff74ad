/*
 * Builds and injects SimulationTestMainActivity. The Builder checks that a view and an
 * AppComponent were supplied, and the constructor passes them to initialize. initialize creates
 * providers that fetch framework objects from the AppComponent, a model provider, and a presenter
 * provider. That provider's lambda constructs the presenter from the model and the view, then
 * fills its fields with a members injector. inject sets the presenter from that provider on the
 * activity as its only member.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SimulationTestMainModel;
import com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class SimulationTestMainComponent implements SimulationTestMainComponentApi {
    /**
     * Every provider is null until initialize runs; the constructor always calls it, so a built
     * component is ready to inject.
     */
    public Provider<IRepositoryManager> dataManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<SimulationTestMainModel> simulationTestMainModelProvider;
    public Provider<SimulationTestMainContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<SimulationTestMainPresenter> presenterProvider;

    /**
     * Neither argument is stored on the component; only the providers created in initialize refer
     * to them.
     */
    public SimulationTestMainComponent(AppComponent appComponent,
                                       SimulationTestMainContract.View simulationTestMainModule) {
        initialize(appComponent, simulationTestMainModule);
    }

    public static SimulationTestMainComponentApi.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SimulationTestMainActivity simulationTestMainActivity) {
        injectSimulationTestMainActivity(simulationTestMainActivity);
    }

    public final void initialize(AppComponent appComponent,
                                 SimulationTestMainContract.View simulationTestMainModuleParam) {
        this.dataManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory receives the data manager once and then three pairs of Gson and
        // Application providers, the same two providers each time, seven arguments in all.
        this.simulationTestMainModelProvider =
                DoubleCheck.provider(
                        SimulationTestMainModelFactory.create(
                                dataManagerProvider,
                                gsonProvider,
                                applicationProvider,
                                gsonProvider,
                                applicationProvider,
                                gsonProvider,
                                applicationProvider));
        // Wraps the builder's view as a Provider so the presenter lambda can fetch it.
        this.viewProvider = InstanceFactory.create(simulationTestMainModuleParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // Only the providers the presenter injector uses again are stored as fields; the
        // ImageLoaderManager provider is created inline below and not kept.
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The presenter is built from the model and view, then its fields are filled: the base
        // presenter's four first, then its own four.
        final MembersInjector<SimulationTestMainPresenter> presenterInjector =
                SimulationTestMainPresenterFactory.create(
                        rxErrorHandlerProvider,
                        applicationProvider,
                        new AppImageLoaderManagerProvider(appComponent),
                        appManagerProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider);
        // The lambda runs on each call to its get(). It builds the presenter first, because fields
        // can only be injected into an existing object, and returns it only after injectMembers,
        // so callers never receive a presenter with unset fields.
        Provider<SimulationTestMainPresenter> presenterFactory = () -> {
            SimulationTestMainPresenter presenter = new SimulationTestMainPresenter(
                    simulationTestMainModelProvider.get(), viewProvider.get());
            presenterInjector.injectMembers(presenter);
            return presenter;
        };
        // presenterProvider holds the wrapped lambda; inject reads only this field, never the
        // lambda directly.
        this.presenterProvider = DoubleCheck.provider(presenterFactory);
    }

    public final SimulationTestMainActivity injectSimulationTestMainActivity(
            SimulationTestMainActivity instance) {
        // The presenter is the only member set on the activity here; no adapter is injected,
        // unlike in MistakesCollectionComponent2.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder implements SimulationTestMainComponentApi.Builder {
        public SimulationTestMainContract.View view;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder withView(SimulationTestMainContract.View view) {
            // A null view throws NullPointerException here, before build can run.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder withAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SimulationTestMainComponentApi build() {
            // Throws IllegalStateException if withView or withAppComponent was skipped.
            Preconditions.checkBuilderRequirement(view, SimulationTestMainContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SimulationTestMainComponent(appComponent, view);
        }
    }

    /**
     * Each provider asks appComponent on every get(): k() for IRepositoryManager, g() Gson, e() Application, h()
     * RxErrorHandler, i() ImageLoader, b() AppManager. The results go through vb1.c with the non-null message.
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

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Like the others, this provider stores only the AppComponent and fetches on every
            // get(), failing with NullPointerException on a null result.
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
