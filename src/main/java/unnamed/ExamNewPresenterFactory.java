/*
 * Dagger factory that builds an ExamNewPresenter and fills its injected members. get() constructs
 * the presenter from the contract presenter and view, then hands four dependencies to
 * PresenterInjector, then hands the same four kinds to ExamPresenterInjector from a second set of
 * providers, and finally sets the answer sheet adapter. Each provider is called once per get()
 * call, so the scoping of the bound values decides whether two presenters share them.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import android.app.Application;

import com.edu.dzxc.mvp.presenter.ExamNewPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExamNewPresenterFactory implements Factory<ExamNewPresenter> {
    /**
     * Supplies the constructor's first argument, typed as the exam result presenter contract.
     */
    public final Provider<ExamResultContract.Presenter> modelProvider;

    public final Provider<ExamResultContract.View2> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * The second provider of each type feeds ExamPresenterInjector while the first four feed
     * PresenterInjector; the two sets may yield the same or different instances.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;

    public final Provider<Application> applicationProvider2;

    public final Provider<ImageLoaderManager> imageLoaderProvider2;

    public final Provider<AppManager> appManagerProvider2;

    /**
     * Supplies the AnswerSheetAdapter passed to ExamPresenterInjector.injectAdapter.
     */
    public final Provider<AnswerSheetAdapter> extraProvider;

    public ExamNewPresenterFactory(Provider<ExamResultContract.Presenter> modelProvider,
            Provider<ExamResultContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2,
            Provider<AnswerSheetAdapter> extraProvider) {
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
        // Constructor arguments are resolved first; member injection below needs an existing
        // instance.
        ExamNewPresenter instance =     (newExamNewPresenter(modelProvider.get(), viewProvider.get())
        );
        // PresenterInjector calls run before ExamPresenterInjector calls, so if both write the
        // same fields, the second set of providers determines the final values.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        ExamPresenterInjector.injectErrorHandler(instance, errorHandlerProvider2.get());
        ExamPresenterInjector.injectApplication(instance, applicationProvider2.get());
        ExamPresenterInjector.injectImageLoader(instance, imageLoaderProvider2.get());
        ExamPresenterInjector.injectAppManager(instance, appManagerProvider2.get());
        // The adapter is injected last, and only through ExamPresenterInjector.
        ExamPresenterInjector.injectAdapter(instance, extraProvider.get());
        return instance;
    }

    /**
     * Stores the providers without calling any of them; nothing is resolved until get().
     */
    public static ExamNewPresenterFactory create(
            Provider<ExamResultContract.Presenter> modelProvider,
            Provider<ExamResultContract.View2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2,
            Provider<AnswerSheetAdapter> extraProvider) {
        return new ExamNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, extraProvider);
    }

    /**
     * Builds the presenter directly from resolved values with no member injection; get() adds the
     * members afterwards.
     */
    public static ExamNewPresenter newExamNewPresenter(ExamResultContract.Presenter model,
            ExamResultContract.View2 view) {
        return new ExamNewPresenter(model, view);
    }
}
