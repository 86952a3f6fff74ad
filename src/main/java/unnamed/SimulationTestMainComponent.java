package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SimulationTestMainModel;
import com.edu.dzxc.mvp.presenter.SimulationTestMainPresenter;
import com.edu.dzxc.mvp.ui.activity.SimulationTestMainActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the simulation-test main screen. Only the presenter is injected into the activity.
 */
public final class SimulationTestMainComponent implements SimulationTestMainComponentApi {
    public qd1<vi0> dataManagerProvider;
    public qd1<Gson> gsonProvider;
    public qd1<Application> applicationProvider;
    public qd1<SimulationTestMainModel> simulationTestMainModelProvider;
    public qd1<SimulationTestMainContract.View> viewProvider;
    public qd1<RxErrorHandler> rxErrorHandlerProvider;
    public qd1<el0> imageLoaderProvider;
    public qd1<h7> appManagerProvider;
    public qd1<SimulationTestMainPresenter> presenterProvider;

    /**
     * The parameter named simulationTestMainModule is the view. It goes straight to initialize,
     * and its checks happen in Builder.build().
     */
    public SimulationTestMainComponent(y6 appComponent,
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

    /**
     * Provider fields must be assigned before a factory call takes them. Java passes the field's
     * current value, so an unassigned field would reach the factory as null.
     */
    public final void initialize(y6 appComponent,
                                 SimulationTestMainContract.View simulationTestMainModuleParam) {
        this.dataManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Seven arguments, with gsonProvider and applicationProvider alternating three times after
        // dataManagerProvider. The order must match the factory, and swapping same-typed providers
        // compiles silently.
        this.simulationTestMainModelProvider =
                i20.b(
                        SimulationTestMainModelFactory.create(
                                dataManagerProvider,
                                gsonProvider,
                                applicationProvider,
                                gsonProvider,
                                applicationProvider,
                                gsonProvider,
                                applicationProvider));
        // The view is wrapped once via ul0.a and used only by the presenter factory.
        this.viewProvider = ul0.a(simulationTestMainModuleParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The model and view come first, then the four app providers twice in the same order.
        this.presenterProvider =
                i20.b(
                        SimulationTestMainPresenterFactory.create(
                                simulationTestMainModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    public final SimulationTestMainActivity injectSimulationTestMainActivity(
            SimulationTestMainActivity instance) {
        // presenterProvider.get() runs on every inject call.
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder implements SimulationTestMainComponentApi.Builder {
        public SimulationTestMainContract.View view;

        public y6 appComponent;

        public Builder() {
        }

        @Override
        public Builder withView(SimulationTestMainContract.View view) {
            this.view = vb1.b(view);
            return this;
        }

        @Override
        public Builder withAppComponent(y6 appComponent) {
            this.appComponent = vb1.b(appComponent);
            return this;
        }

        @Override
        public SimulationTestMainComponentApi build() {
            // Both setters should have run. Each value is passed to vb1.a with its class before
            // the component is made.
            vb1.a(view, SimulationTestMainContract.View.class);
            vb1.a(appComponent, y6.class);
            return new SimulationTestMainComponent(appComponent, view);
        }
    }

    /**
     * Each provider asks appComponent on every get(): k() for vi0, g() Gson, e() Application, h()
     * RxErrorHandler, i() el0, b() h7. The results go through vb1.c with the non-null message.
     */
    public static class DataManagerProvider implements qd1<vi0> {
        public final y6 appComponent;

        public DataManagerProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public vi0 get() {
            return vb1.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements qd1<Gson> {
        public final y6 appComponent;

        public GsonProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return vb1.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements qd1<Application> {
        public final y6 appComponent;

        public ApplicationProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return vb1.c(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements qd1<RxErrorHandler> {
        public final y6 appComponent;

        public RxErrorHandlerProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return vb1.c(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements qd1<el0> {
        public final y6 appComponent;

        public ImageLoaderProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public el0 get() {
            return vb1.c(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements qd1<h7> {
        public final y6 appComponent;

        public AppManagerProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public h7 get() {
            return vb1.c(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
