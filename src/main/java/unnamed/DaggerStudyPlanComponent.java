package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.StudyPlanModel;
import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;
import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * Builds the study plan model and presenter and injects them into {@link StudyPlanActivity}.
 */
public final class DaggerStudyPlanComponent implements StudyPlanComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<StudyPlanModel> studyPlanModelProvider;
    public Provider<StudyPlanContract.View> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<StudyPlanPresenter> studyPlanPresenterProvider;

    /**
     * Private, so instances come only from builder().
     */
    private DaggerStudyPlanComponent(AppComponent appComponent, StudyPlanContract.View view) {
        initialize(appComponent, view);
    }

    public static StudyPlanComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(StudyPlanActivity activity) {
        injectStudyPlanActivity(activity);
    }

    /**
     * Providers must be created before the factories that take them. The model and presenter
     * factories receive gson, application and other providers more than once, so the argument
     * order must follow each factory's parameter list exactly.
     */
    public final void initialize(AppComponent appComponent, StudyPlanContract.View view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        studyPlanModelProvider = DoubleCheck.provider(StudyPlanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        studyPlanPresenterProvider = DoubleCheck.provider(StudyPlanPresenter_Factory.create(studyPlanModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Gives the activity the presenter from the presenter provider and returns the same activity.
     */
    public final StudyPlanActivity injectStudyPlanActivity(StudyPlanActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, studyPlanPresenterProvider.get());
        return activity;
    }

    /**
     * Each of these providers reads its value from appComponent on every get and keeps nothing
     * itself. The result goes through vb1.c together with the non-null message.
     */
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

    public static final class Builder implements StudyPlanComponent.Builder {
        public StudyPlanContract.View view;
        public AppComponent appComponent;

        private Builder() {}

        @Override
        public StudyPlanComponent build() {
            // view and appComponent are both checked before construction, so both setters must be
            // called before build.
            Preconditions.checkBuilderRequirement(view, StudyPlanContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerStudyPlanComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Setters return the builder so calls can be chained.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(StudyPlanContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
