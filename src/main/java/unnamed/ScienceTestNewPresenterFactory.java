/*
 * A Dagger factory for ScienceTestNewPresenter. Each get() builds the presenter from a model and a
 * view. It then sets the error handler, application, image loader and app manager twice: first
 * through PresenterInjector for the base presenter, then directly on the presenter's own fields.
 * Last, it attaches the answer-sheet data source. Each provider is read once per call, so unscoped
 * providers give each presenter its own objects.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import android.app.Application;

import com.edu.dzxc.mvp.presenter.ScienceTestNewPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ScienceTestNewPresenter on every get(): the BaseLoginPresenter fields first, then
 * the presenter's own fields and its answer-sheet data source.
 */
public final class ScienceTestNewPresenterFactory implements Factory<ScienceTestNewPresenter> {
    /**
     * The model and view go to the constructor. Every other provider fills a field after
     * construction.
     */
    public final Provider<ScienceTestContract.Model> modelProvider;

    public final Provider<ScienceTestContract.View> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * The second set of four providers feeds the presenter's own fields, which are separate from
     * the base fields set through PresenterInjector.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;

    public final Provider<Application> applicationProvider2;

    public final Provider<ImageLoaderManager> imageLoaderProvider2;

    public final Provider<AppManager> appManagerProvider2;

    /**
     * Provides the answer sheet adapter, which the presenter keeps as answerSheet.
     */
    public final Provider<AnswerSheetAdapter> dataSourceProvider;

    public ScienceTestNewPresenterFactory(Provider<ScienceTestContract.Model> modelProvider,
            Provider<ScienceTestContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2,
            Provider<AnswerSheetAdapter> dataSourceProvider) {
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
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ScienceTestNewPresenter get() {
        // The presenter is created with its model and view, so both must be available before any
        // field is set.
        ScienceTestNewPresenter instance = new ScienceTestNewPresenter(modelProvider.get(), viewProvider.get());
        // These four calls fill the fields of the base presenter class, before the subclass fields
        // below.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // Direct assignment works here because these fields are reachable from this package. The
        // values come from the second provider set, not the first.
        instance.errorHandler = errorHandlerProvider2.get();
        instance.application = applicationProvider2.get();
        instance.imageLoader = imageLoaderProvider2.get();
        instance.appManager = appManagerProvider2.get();
        // The answer sheet is attached last, after every inherited dependency is in place.
        instance.answerSheet = dataSourceProvider.get();
        return instance;
    }

    /**
     * This static entry point only wraps the eleven providers. It calls none of them until get()
     * runs.
     */
    public static ScienceTestNewPresenterFactory create(Provider<ScienceTestContract.Model> modelProvider,
            Provider<ScienceTestContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<RxErrorHandler> errorHandlerProvider2,
            Provider<Application> applicationProvider2,
            Provider<ImageLoaderManager> imageLoaderProvider2,
            Provider<AppManager> appManagerProvider2,
            Provider<AnswerSheetAdapter> dataSourceProvider) {
        return new ScienceTestNewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, dataSourceProvider);
    }
}
