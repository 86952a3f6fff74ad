package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.ExamNewPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ExamNewPresenter on every get() call and caches nothing.
 */
public final class ExamNewPresenterFactory implements w70<ExamNewPresenter> {
    public final qd1<ExamResultContract.Presenter> modelProvider;

    public final qd1<ExamResultContract.View2> viewProvider;

    public final qd1<RxErrorHandler> errorHandlerProvider;

    public final qd1<Application> applicationProvider;

    public final qd1<ImageLoaderManager> imageLoaderProvider;

    public final qd1<AppManager> appManagerProvider;

    public final qd1<RxErrorHandler> errorHandlerProvider2;

    public final qd1<Application> applicationProvider2;

    public final qd1<ImageLoaderManager> imageLoaderProvider2;

    public final qd1<AppManager> appManagerProvider2;

    /**
     * The constructor and create() take the providers in field order. The two sets of same-typed
     * providers can be swapped by mistake and still compile.
     */
    public final qd1<AnswerSheetAdapter> extraProvider;

    public ExamNewPresenterFactory(qd1<ExamResultContract.Presenter> modelProvider,
            qd1<ExamResultContract.View2> viewProvider,
            qd1<RxErrorHandler> errorHandlerProvider,
            qd1<Application> applicationProvider,
            qd1<ImageLoaderManager> imageLoaderProvider,
            qd1<AppManager> appManagerProvider,
            qd1<RxErrorHandler> errorHandlerProvider2,
            qd1<Application> applicationProvider2,
            qd1<ImageLoaderManager> imageLoaderProvider2,
            qd1<AppManager> appManagerProvider2,
            qd1<AnswerSheetAdapter> extraProvider) {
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
        this.extraProvider = extraProvider;
    }

    @Override
    public ExamNewPresenter get() {
        // The constructor arguments come first, because fields can only be injected once the
        // instance exists.
        ExamNewPresenter instance =     (newExamNewPresenter(modelProvider.get(), viewProvider.get())
        );
        // The base presenter fields are set first and the exam-specific ones after, from the
        // second provider set. If both injectors write the same field, the later call wins.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        ExamPresenterInjector.injectErrorHandler(instance, errorHandlerProvider2.get());
        ExamPresenterInjector.injectApplication(instance, applicationProvider2.get());
        ExamPresenterInjector.injectImageLoader(instance, imageLoaderProvider2.get());
        ExamPresenterInjector.injectAppManager(instance, appManagerProvider2.get());
        // The adapter is injected last and has no counterpart in the base set.
        ExamPresenterInjector.injectAdapter(instance, extraProvider.get());
        return instance;
    }

    public static ExamNewPresenterFactory create(
            qd1<ExamResultContract.Presenter> modelProvider,
            qd1<ExamResultContract.View2> viewProvider,
            qd1<RxErrorHandler> errorHandlerProvider,
            qd1<Application> applicationProvider,
            qd1<ImageLoaderManager> imageLoaderProvider,
            qd1<AppManager> appManagerProvider,
            qd1<RxErrorHandler> errorHandlerProvider2,
            qd1<Application> applicationProvider2,
            qd1<ImageLoaderManager> imageLoaderProvider2,
            qd1<AppManager> appManagerProvider2,
            qd1<AnswerSheetAdapter> extraProvider) {
        return new ExamNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, extraProvider);
    }

    public static ExamNewPresenter newExamNewPresenter(ExamResultContract.Presenter model,
            ExamResultContract.View2 view) {
        return new ExamNewPresenter(model, view);
    }
}
