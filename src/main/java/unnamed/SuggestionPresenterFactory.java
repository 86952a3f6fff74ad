/*
 * Creates SuggestionPresenter instances from twelve providers held in final fields. get() passes
 * the view and model to the constructor through newInstance, then injects the shared fields
 * through PresenterInjector. It repeats them through SuggestionPresenterInjector from a second set
 * of providers and ends with the two adapters. Each provider is read once per get(), in the order
 * the fields are declared.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SuggestionPresenter on every get(). It has the view and model, the four common
 * fields set twice, a SuggestionMyAdapter and a SuggestionCommentAdapter.
 */
public final class SuggestionPresenterFactory implements Factory<SuggestionPresenter> {
    public final Provider<SuggestionContract.View> viewProvider;
    public final Provider<SuggestionContract.Model> modelProvider;
    /**
     * errorHandlerProvider through appManagerProvider serve the PresenterInjector calls; their
     * twins with the suffix 2 serve SuggestionPresenterInjector.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoaderManager> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;
    /**
     * Despite its name, this provides a SuggestionMyAdapter, which get() passes to
     * injectSuggestionModel.
     */
    public final Provider<SuggestionMyAdapter> modelProvider2;
    /**
     * Provides the SuggestionCommentAdapter passed to injectCommentAdapter.
     */
    public final Provider<SuggestionCommentAdapter> serviceProvider;

    public SuggestionPresenterFactory(Provider<SuggestionContract.View> viewProvider, Provider<SuggestionContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2, Provider<SuggestionMyAdapter> modelProvider2, Provider<SuggestionCommentAdapter> serviceProvider) {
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
        this.modelProvider2 = modelProvider2;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The parameters named provider and provider2 are the two image loader providers; the argument
     * order must match the constructor's.
     */
    public static SuggestionPresenterFactory create(Provider<SuggestionContract.View> viewProvider, Provider<SuggestionContract.Model> modelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> provider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> provider2, Provider<AppManager> appManagerProvider2, Provider<SuggestionMyAdapter> modelProvider2, Provider<SuggestionCommentAdapter> serviceProvider) {
        return new SuggestionPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, provider, appManagerProvider, errorHandlerProvider2, applicationProvider2, provider2, appManagerProvider2, modelProvider2, serviceProvider);
    }

    /**
     * Takes the view first, but calls the constructor with the model first.
     */
    public static SuggestionPresenter newInstance(SuggestionContract.View view, SuggestionContract.Model model) {
        return new SuggestionPresenter(model, view);
    }

    @Override
    public SuggestionPresenter get() {
        // The constructor runs first and field injection follows, so the constructor runs without
        // any of the injected values in place.
        SuggestionPresenter instance = newInstance(this.viewProvider.get(), this.modelProvider.get());
        PresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, this.applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, this.appManagerProvider.get());
        // A second round of the same four kinds of values, from the second provider set; it runs
        // after the PresenterInjector round, so it has the last word on any field both rounds
        // write.
        SuggestionPresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider2.get());
        SuggestionPresenterInjector.injectApplication(instance, this.applicationProvider2.get());
        SuggestionPresenterInjector.injectImageLoader(instance, this.imageLoaderProvider2.get());
        SuggestionPresenterInjector.injectAppManager(instance, this.appManagerProvider2.get());
        // The adapters are injected last, after all the shared fields are set.
        SuggestionPresenterInjector.injectSuggestionModel(instance, this.modelProvider2.get());
        SuggestionPresenterInjector.injectCommentAdapter(instance, this.serviceProvider.get());
        return instance;
    }
}
