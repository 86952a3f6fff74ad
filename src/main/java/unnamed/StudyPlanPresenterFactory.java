/*
 * Builds a StudyPlanPresenter on every get() from ten providers. The view and model go to the
 * constructor. After that, the error handler, application, image loader and app manager are
 * injected twice: once through PresenterInjector and once through StudyPlanPresenterInjector, each
 * time from a separate provider. Each provider is read exactly once per get(), in the order the
 * fields are declared.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudyPlanPresenterFactory implements Factory<StudyPlanPresenter> {
    /**
     * The first two providers feed the constructor; the rest feed field injection.
     */
    public final Provider<StudyPlanContract.View> viewProvider;
    public final Provider<StudyPlanContract.Model> modelProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    /**
     * These four repeat the types above and are used only for the StudyPlanPresenterInjector
     * calls.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoaderManager> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;

    public StudyPlanPresenterFactory(Provider<StudyPlanContract.View> viewProvider, Provider<StudyPlanContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2) {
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

    public static StudyPlanPresenterFactory create(Provider<StudyPlanContract.View> viewProvider, Provider<StudyPlanContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2) {
        return new StudyPlanPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2);
    }

    /**
     * The parameters come in view, model order, but the constructor takes the model first; callers
     * must follow this method's order.
     */
    public static StudyPlanPresenter newInstance(StudyPlanContract.View view, StudyPlanContract.Model model) {
        return new StudyPlanPresenter(model, view);
    }

    @Override
    public StudyPlanPresenter get() {
        // The constructor runs before any field injection, so the injected values are not yet in
        // place while it runs.
        StudyPlanPresenter instance = newInstance(this.viewProvider.get(), this.modelProvider.get());
        PresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, this.applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, this.appManagerProvider.get());
        // The second round runs after the first, so wherever both write the same field, the value
        // from the second provider remains.
        StudyPlanPresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider2.get());
        StudyPlanPresenterInjector.injectApplication(instance, this.applicationProvider2.get());
        StudyPlanPresenterInjector.injectImageLoader(instance, this.imageLoaderProvider2.get());
        StudyPlanPresenterInjector.injectAppManager(instance, this.appManagerProvider2.get());
        // Nothing is cached: each get() returns a new presenter.
        return instance;
    }
}
