package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.MyStudyModel;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;
import com.edu.dzxc.mvp.presenter.MyStudyPresenter;
import com.edu.dzxc.mvp.ui.activity.MyStudyActivity;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * Builds MyStudyPresenter and the two study adapters for MyStudyActivity from the app-wide
 * component and the given view.
 */
public final class MyStudyComponent2 implements MyStudyComponent {
    public Provider<IRepositoryManager> dataServiceProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<MyStudyModel> modelProvider;

    public Provider<MyStudyContract.MyStudyView> viewProvider;

    public Provider<RxErrorHandler> errorHandlerProvider;

    public Provider<ImageLoaderManager> cacheProvider;

    public Provider<AppManager> repositoryManagerProvider;

    public Provider<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> recordsProvider;

    public Provider<StudyAdapter> studyHelperProvider;

    public Provider<StudyAdapter> studyTaskProvider;

    public Provider<MyStudyPresenter> presenterProvider;

    public MyStudyComponent2(AppComponent appComponent, MyStudyContract.MyStudyView view) {
        initialize(appComponent, view);
    }

    public static MyStudyComponent.Builder builder() {
        return new Builder();
    }

    public final void initialize(AppComponent appComponent, MyStudyContract.MyStudyView view) {
        this.dataServiceProvider = new DataServiceProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory takes five providers. gsonProvider and applicationProvider each fill
        // two of them, and both resolve to the same app-wide objects.
        this.modelProvider = DoubleCheck.provider(MyStudyModel_Factory.create(dataServiceProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        // Every get returns the one view passed to build.
        this.viewProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        // cacheProvider yields appComponent.imageLoader() and repositoryManagerProvider yields
        // appComponent.appManager().
        this.cacheProvider = new AppManagerProvider(appComponent);
        this.repositoryManagerProvider = new ComponentHelperProvider(appComponent);
        // Cached, so both adapter factories read this one provider and are handed the same list
        // instance.
        this.recordsProvider = DoubleCheck.provider(MyStudyRecordsFactory.create());
        // Both providers produce StudyAdapter. Only the factory and the injector they are paired
        // with tell them apart, so swapping them still compiles.
        this.studyHelperProvider = DoubleCheck.provider(MyStudyAdapterFactory.create(viewProvider, recordsProvider));
        this.studyTaskProvider = DoubleCheck.provider(MyExamStudyAdapterFactory.create(viewProvider, recordsProvider));
        // Cached once per component. The four app-level providers are passed twice to fill both
        // member-injection halves of the presenter factory.
        this.presenterProvider = DoubleCheck.provider(MyStudyPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider, repositoryManagerProvider, errorHandlerProvider, applicationProvider, cacheProvider, repositoryManagerProvider, studyHelperProvider, studyTaskProvider));
    }

    @Override
    public void inject(MyStudyActivity activity) {
        injectActivity(activity);
    }

    public final MyStudyActivity injectActivity(MyStudyActivity instance) {
        // All three come from DoubleCheck providers, so the activity receives the same presenter
        // and adapters that the presenter was built with.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MyStudyActivityMembersInjector.injectMyStudyAdapter(instance, studyHelperProvider.get());
        MyStudyActivityMembersInjector.injectMyExamStudyAdapter(instance, studyTaskProvider.get());
        return instance;
    }

    public static final class Builder implements MyStudyComponent.Builder {
        public AppComponent appComponent;

        public MyStudyContract.MyStudyView view;

        public Builder() {
        }

        @Override
        public Builder view(MyStudyContract.MyStudyView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MyStudyComponent build() {
            // Both view and appComponent must have been set, otherwise build throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(view, MyStudyContract.MyStudyView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MyStudyComponent2(appComponent, view);
        }
    }

    /**
     * Each of these wrappers calls appComponent on every get and throws NullPointerException if it
     * returns null.
     */
    public static class DataServiceProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public DataServiceProvider(AppComponent appComponent) {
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
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<ImageLoaderManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoaderManager get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ComponentHelperProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public ComponentHelperProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
