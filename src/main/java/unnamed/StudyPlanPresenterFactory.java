package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new StudyPlanPresenter on every get(); each of the ten providers is queried exactly
 * once per call, and nothing is cached here.
 */
public final class StudyPlanPresenterFactory implements Factory<StudyPlanPresenter> {
    public final Provider2<StudyPlanContract.View> viewProvider;
    public final Provider2<StudyPlanContract.Model> modelProvider;
    public final Provider2<RxErrorHandler> errorHandlerProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<ImageLoaderManager> imageLoaderProvider;
    public final Provider2<AppManager> appManagerProvider;
    public final Provider2<RxErrorHandler> errorHandlerProvider2;
    public final Provider2<Application> applicationProvider2;
    public final Provider2<ImageLoaderManager> imageLoaderProvider2;
    public final Provider2<AppManager> appManagerProvider2;

    public StudyPlanPresenterFactory(Provider2<StudyPlanContract.View> viewProvider, Provider2<StudyPlanContract.Model> modelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> imageLoaderProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> errorHandlerProvider2, Provider2<Application> applicationProvider2, Provider2<ImageLoaderManager> imageLoaderProvider2, Provider2<AppManager> appManagerProvider2) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider2 = errorHandlerProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.imageLoaderProvider2 = imageLoaderProvider2;
        this.appManagerProvider2 = appManagerProvider2;
    }

    public static StudyPlanPresenterFactory create(Provider2<StudyPlanContract.View> viewProvider, Provider2<StudyPlanContract.Model> modelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> imageLoaderProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> errorHandlerProvider2, Provider2<Application> applicationProvider2, Provider2<ImageLoaderManager> imageLoaderProvider2, Provider2<AppManager> appManagerProvider2) {
        return new StudyPlanPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2);
    }

    /**
     * Runs the constructor only. A presenter made here has none of the error handler, application,
     * image loader or app manager fields set, so a direct caller must inject them.
     */
    public static StudyPlanPresenter newInstance(StudyPlanContract.View view, StudyPlanContract.Model model) {
        return new StudyPlanPresenter(view, model);
    }

    @Override
    public StudyPlanPresenter get() {
        // The presenter must exist before any field can be injected, so construction comes first.
        StudyPlanPresenter instance = newInstance(this.viewProvider.get(), this.modelProvider.get());
        PresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, this.applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, this.appManagerProvider.get());
        // The second provider set is injected after the PresenterInjector calls. Where both
        // injectors target the same fields, the values from these later providers are the ones
        // that remain.
        StudyPlanPresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider2.get());
        StudyPlanPresenterInjector.injectApplication(instance, this.applicationProvider2.get());
        StudyPlanPresenterInjector.injectImageLoader(instance, this.imageLoaderProvider2.get());
        StudyPlanPresenterInjector.injectAppManager(instance, this.appManagerProvider2.get());
        return instance;
    }
}
