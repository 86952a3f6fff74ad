/*
 * Builds the simulation test screen's dependency graph from an AppComponent and injects a
 * SimulationTestActivity. initialize creates small providers that call the AppComponent on every
 * get. It then wraps the model, answer list, adapter and presenter in DoubleCheck, so each is
 * created at most once per component. The adapter provider handed to the presenter factory is the
 * same cached one later injected into the activity. The builder requires both the view and the
 * AppComponent before construction.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.SimulationTestModel;
import com.edu.dzxc.mvp.model.entity.SimulationTestAnswerBean;
import com.edu.dzxc.mvp.presenter.SimulationTestPresenter;
import com.edu.dzxc.mvp.ui.activity.SimulationTestActivity;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * 模拟考试页面的 Component 实现, 从 {@link AppComponent} 取得依赖并注入 {@link SimulationTestActivity}。
 */
public final class SimulationTestComponentImpl implements SimulationTestComponent {
    public SimulationTestComponentImpl(AppComponent appComponent, ExamResultContract2.ExamResultView view) {
        // The view and the AppComponent are not kept as fields; only the providers built from them
        // remain.
        initialize(appComponent, view);
    }

    public Provider<ExamResultContract2.ExamResultView> viewProvider;
    public Provider<IRepositoryManager> serviceProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<SimulationTestModel> simulationTestModelProvider;
    public Provider<RxErrorHandler> errorHandlerProvider;
    public Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<List<SimulationTestAnswerBean>> simulationTestAnswersProvider;
    public Provider<SimulationAdapter> simulationAdapterProvider;
    public Provider<SimulationTestPresenter> simulationTestPresenterProvider;

    public static SimulationTestComponent.Builder builder() {
        return new SimulationTestComponentBuilder();
    }

    public final void initialize(final AppComponent appComponent, final ExamResultContract2.ExamResultView view) {
        this.serviceProvider = new SimServiceProvider(appComponent);
        this.gsonProvider = new SimGsonProvider(appComponent);
        this.applicationProvider = new SimApplicationProvider(appComponent);
        // The factory receives gsonProvider and applicationProvider twice each, in separate
        // argument positions. The DoubleCheck wrapper means the model is built on the first get
        // and reused afterwards.
        this.simulationTestModelProvider = DoubleCheck.provider(SimulationModelFactory.create(serviceProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        // InstanceFactory wraps the already built view so it can feed provider-based factories.
        // This line must come before the adapter and presenter factories below, which receive
        // viewProvider.
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new SimErrorHandlerProvider(appComponent);
        this.imageLoaderManagerProvider = new SimManagerProvider(appComponent);
        this.appManagerProvider = new SimDataProvider(appComponent);
        // Takes no inputs; caching makes every get return the same answer list, which is then
        // handed to the adapter factory.
        this.simulationTestAnswersProvider = DoubleCheck.provider(SimulationAnswersFactory.create());
        this.simulationAdapterProvider = DoubleCheck.provider(SimulationAdapterFactory.create(viewProvider, simulationTestAnswersProvider));
        // Four providers appear twice each, once for the base presenter members and once for the
        // presenter's own. Every field passed here must already be assigned, or create would
        // receive null.
        this.simulationTestPresenterProvider = DoubleCheck.provider(SimulationTestPresenterFactory.create(simulationTestModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider, errorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider, simulationAdapterProvider));
    }

    @Override
    public void inject(SimulationTestActivity activity) {
        injectActivity(activity);
    }

    public final SimulationTestActivity injectActivity(SimulationTestActivity instance) {
        // Both providers are cached, so a second activity injected from this component gets the
        // same presenter and adapter.
        BaseActivity_MembersInjector.injectMPresenter(instance, simulationTestPresenterProvider.get());

        SimulationTestActivityMembersInjector.injectAnswerAdapter(instance, simulationAdapterProvider.get());
        return instance;
    }

    public static final class SimulationTestComponentBuilder implements SimulationTestComponent.Builder {
        public ExamResultContract2.ExamResultView view;

        public AppComponent appComponent;

        public SimulationTestComponentBuilder() {
        }

        @Override
        public SimulationTestComponentBuilder setView(ExamResultContract2.ExamResultView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SimulationTestComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SimulationTestComponent build() {
            // The setters already reject null, so these checks catch a setter that was never
            // called.
            Preconditions.checkBuilderRequirement(view, ExamResultContract2.ExamResultView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SimulationTestComponentImpl(appComponent, view);
        }
    }

    /**
     * Each nested provider keeps the AppComponent and queries it on every get. Caching happens
     * only where DoubleCheck wraps them in initialize.
     */
    public static class SimServiceProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public SimServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SimGsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public SimGsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SimApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public SimApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SimErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public SimErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SimManagerProvider implements Provider<ImageLoaderManager> {
        public final AppComponent appComponent;

        public SimManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoaderManager get() {
            // Builds a new AppImageLoaderManagerProvider on each get and returns its value,
            // failing on null.
            return Preconditions.checkNotNull(new AppImageLoaderManagerProvider(appComponent).get(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SimDataProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public SimDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
