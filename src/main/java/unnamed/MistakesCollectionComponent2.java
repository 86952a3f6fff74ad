package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MistakesCollectionModel;
import com.edu.dzxc.mvp.presenter.MistakesCollectionPresenter;
import com.edu.dzxc.mvp.ui.activity.MistakesCollectionActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the mistakes-collection screen. The model, presenter and adapter providers are each
 * passed through i20.b once, in initialize, and used to inject MistakesCollectionActivity.
 */
public final class MistakesCollectionComponent2 implements MistakesCollectionComponent {
    public qd1<vi0> dataManagerProvider;
    public qd1<Gson> gsonProvider;
    public qd1<Application> applicationProvider;
    public qd1<MistakesCollectionModel> mistakesCollectionModelProvider;
    public qd1<MistakesCollectionContract.View> viewProvider;
    public qd1<RxErrorHandler> rxErrorHandlerProvider;
    public qd1<el0> imageLoaderProvider;
    public qd1<h7> appManagerProvider;
    public qd1<MistakesCollectionPresenter> presenterProvider;
    public qd1<LoadingDialog> adapterProvider;

    public MistakesCollectionComponent2(y6 appComponent,
                                        MistakesCollectionContract.View view) {
        // The arguments go straight to initialize. Their checks happen in Builder.build().
        initialize(appComponent, view);
    }

    public static MistakesCollectionComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MistakesCollectionActivity mistakesCollectionActivity) {
        injectMistakesCollectionActivity(mistakesCollectionActivity);
    }

    /**
     * Each provider field must be assigned before a factory call below takes it. Java passes the
     * field's current value, so a field still unassigned would reach the factory as null. That is
     * why the view and app providers come before presenterProvider and adapterProvider.
     */
    public final void initialize(y6 appComponent,
                                 MistakesCollectionContract.View viewParam) {
        this.dataManagerProvider = new DataManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.mistakesCollectionModelProvider =
                i20.b(
                        MistakesCollectionModelFactory.create(
                                dataManagerProvider, gsonProvider, gsonProvider, applicationProvider));
        // The view is wrapped once here and shared by the presenter and adapter factories.
        this.viewProvider = ul0.a(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The last four arguments repeat the middle four in the same order. Swapping two of the
        // same type would still compile.
        this.presenterProvider =
                i20.b(
                        MistakesCollectionPresenterFactory.create(
                                mistakesCollectionModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
        // adapterProvider yields a LoadingDialog that depends only on the view.
        this.adapterProvider = i20.b(MistakesCollectionAdapterFactory.create(viewProvider));
    }

    public final MistakesCollectionActivity injectMistakesCollectionActivity(
            MistakesCollectionActivity instance) {
        // Both get() calls run on every inject call.
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        AdapterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    public static final class Builder implements MistakesCollectionComponent.Builder {
        public MistakesCollectionContract.View view;

        public y6 appComponent;

        public Builder() {
        }

        @Override
        public Builder setModule(MistakesCollectionContract.View view) {
            this.view = vb1.b(view);
            return this;
        }

        @Override
        public Builder setAppComponent(y6 appComponent) {
            this.appComponent = vb1.b(appComponent);
            return this;
        }

        @Override
        public MistakesCollectionComponent build() {
            // Both setters should have run. view and appComponent are passed to vb1.a with their
            // classes before the component is made.
            vb1.a(view, MistakesCollectionContract.View.class);
            vb1.a(appComponent, y6.class);
            return new MistakesCollectionComponent2(appComponent, view);
        }
    }

    /**
     * Each provider asks appComponent again on every get(): k() for vi0, g() for Gson, e() for
     * Application. The result goes through vb1.c with the non-null message.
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

    /**
     * The same pattern applies with h() for RxErrorHandler, i() for el0 and b() for h7.
     */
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
