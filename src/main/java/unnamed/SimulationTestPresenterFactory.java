/*
 * Supplies the simulation test presenter. get() builds a new SimulationTestPresenter from the
 * exam-result model and view, then fills its fields in two rounds from two parallel sets of four
 * providers (error handler, application, image loader, app manager), and sets the answer-sheet
 * adapter last. The first round goes through PresenterInjector's static setters; the second
 * assigns the presenter's fields directly. The eleven providers are stored once and pulled again
 * on every get(), so what one presenter shares with another depends on how those providers scope
 * their values.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SimulationTestPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SimulationTestPresenter on each get(). The first provider set fills the fields of
 * BaseLoginPresenter, the second the presenter's own fields; the answer sheet adapter comes last.
 */
public final class SimulationTestPresenterFactory implements Factory<SimulationTestPresenter> {
    /**
     * Typed with a wildcard so that a provider of any ExamResultModel implementation can be
     * passed; only its get() result is used, as the constructor's first argument.
     */
    public final Provider<? extends ExamResultContract2.ExamResultModel> modelProvider;
    public final Provider<ExamResultContract2.ExamResultView> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    /**
     * This second set mirrors the four providers above one for one in type and order; the names
     * end in 2 to tell the two sets apart.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoaderManager> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;
    public final Provider<SimulationAdapter> adapterProvider;

    public SimulationTestPresenterFactory(Provider<? extends ExamResultContract2.ExamResultModel> modelProvider,
            Provider<ExamResultContract2.ExamResultView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2,
            Provider<SimulationAdapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider2 = errorHandlerProvider2;
        this.applicationProvider2 = applicationProvider2;
        this.imageLoaderProvider2 = imageLoaderProvider2;
        this.appManagerProvider2 = appManagerProvider2;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public SimulationTestPresenter get() {
        // Model and view are the only constructor arguments, so they are obtained first; every
        // setter below needs this instance to write into.
        SimulationTestPresenter instance = new SimulationTestPresenter(modelProvider.get(), viewProvider.get());
        // First round, from the first provider set, through PresenterInjector's static setters
        // rather than direct field writes.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        instance.errorHandler = errorHandlerProvider2.get();
        instance.application = applicationProvider2.get();
        instance.appManager = imageLoaderProvider2.get();
        instance.cacheService = appManagerProvider2.get();
        // The adapter is set after every other field, from a provider that no other step uses.
        instance.answerAdapter = adapterProvider.get();
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same eleven providers in the same order.
     */
    public static SimulationTestPresenterFactory create(Provider<? extends ExamResultContract2.ExamResultModel> modelProvider,
            Provider<ExamResultContract2.ExamResultView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2,
            Provider<SimulationAdapter> adapterProvider) {
        return new SimulationTestPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2,
                appManagerProvider2, adapterProvider);
    }
}
