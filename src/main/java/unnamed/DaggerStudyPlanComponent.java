package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.model.StudyPlanModel;
import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;
import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the study plan model and presenter and injects them into {@link StudyPlanActivity}.
 */
public final class DaggerStudyPlanComponent implements StudyPlanComponent {
    public qd1<vi0> repositoryManagerProvider;
    public qd1<Gson> gsonProvider;
    public qd1<Application> applicationProvider;
    public qd1<StudyPlanModel> studyPlanModelProvider;
    public qd1<StudyPlanContract.View> viewProvider;
    public qd1<RxErrorHandler> rxErrorHandlerProvider;
    public qd1<el0> imageLoaderProvider;
    public qd1<h7> appManagerProvider;
    public qd1<StudyPlanPresenter> studyPlanPresenterProvider;

    /**
     * Private, so instances come only from builder().
     */
    private DaggerStudyPlanComponent(y6 appComponent, StudyPlanContract.View view) {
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
    public final void initialize(y6 appComponent, StudyPlanContract.View view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        studyPlanModelProvider = i20.b(StudyPlanModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider, gsonProvider, applicationProvider));
        viewProvider = ul0.a(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        studyPlanPresenterProvider = i20.b(StudyPlanPresenter_Factory.create(studyPlanModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Gives the activity the presenter from the presenter provider and returns the same activity.
     */
    public final StudyPlanActivity injectStudyPlanActivity(StudyPlanActivity activity) {
        w9.c(activity, studyPlanPresenterProvider.get());
        return activity;
    }

    /**
     * Each of these providers reads its value from appComponent on every get and keeps nothing
     * itself. The result goes through vb1.c together with the non-null message.
     */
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

    public static class RepositoryManagerProvider implements qd1<vi0> {
        public final y6 appComponent;

        public RepositoryManagerProvider(y6 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public vi0 get() {
            return vb1.c(appComponent.k(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder implements StudyPlanComponent.Builder {
        public StudyPlanContract.View view;
        public y6 appComponent;

        private Builder() {}

        @Override
        public StudyPlanComponent build() {
            // view and appComponent are both checked before construction, so both setters must be
            // called before build.
            vb1.a(view, StudyPlanContract.View.class);
            vb1.a(appComponent, y6.class);
            return new DaggerStudyPlanComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(y6 appComponent) {
            // Setters return the builder so calls can be chained.
            this.appComponent = vb1.b(appComponent);
            return this;
        }

        @Override
        public Builder view(StudyPlanContract.View view) {
            this.view = vb1.b(view);
            return this;
        }
    }
}
