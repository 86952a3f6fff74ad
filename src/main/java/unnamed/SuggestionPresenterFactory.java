package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SuggestionPresenter on every get(). It has the view and model, the four common
 * fields set twice, a SuggestionModel2 and a SuggestionCommentAdapter.
 */
public final class SuggestionPresenterFactory implements Factory<SuggestionPresenter> {
    public final Provider2<SuggestionContract.View> viewProvider;
    public final Provider2<SuggestionContract.Model> modelProvider;
    public final Provider2<RxErrorHandler> errorHandlerProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<ImageLoaderManager> imageLoaderProvider;
    public final Provider2<AppManager> appManagerProvider;
    public final Provider2<RxErrorHandler> errorHandlerProvider2;
    public final Provider2<Application> applicationProvider2;
    public final Provider2<ImageLoaderManager> imageLoaderProvider2;
    public final Provider2<AppManager> appManagerProvider2;
    public final Provider2<SuggestionModel2> modelProvider2;
    public final Provider2<SuggestionCommentAdapter> serviceProvider;

    public SuggestionPresenterFactory(Provider2<SuggestionContract.View> viewProvider, Provider2<SuggestionContract.Model> modelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> imageLoaderProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> errorHandlerProvider2, Provider2<Application> applicationProvider2, Provider2<ImageLoaderManager> imageLoaderProvider2, Provider2<AppManager> appManagerProvider2, Provider2<SuggestionModel2> modelProvider2, Provider2<SuggestionCommentAdapter> serviceProvider) {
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
     * provider and provider2 are the two ImageLoaderManager providers, in the fifth and ninth
     * slots. Argument position, not name, decides which injector receives each one.
     */
    public static SuggestionPresenterFactory create(Provider2<SuggestionContract.View> viewProvider, Provider2<SuggestionContract.Model> modelProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> provider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> errorHandlerProvider2, Provider2<Application> applicationProvider2, Provider2<ImageLoaderManager> provider2, Provider2<AppManager> appManagerProvider2, Provider2<SuggestionModel2> modelProvider2, Provider2<SuggestionCommentAdapter> serviceProvider) {
        return new SuggestionPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, provider, appManagerProvider, errorHandlerProvider2, applicationProvider2, provider2, appManagerProvider2, modelProvider2, serviceProvider);
    }

    /**
     * Runs the constructor only, with no field injection, so a direct caller must set the injected
     * fields itself.
     */
    public static SuggestionPresenter newInstance(SuggestionContract.View view, SuggestionContract.Model model) {
        return new SuggestionPresenter(view, model);
    }

    @Override
    public SuggestionPresenter get() {
        SuggestionPresenter instance = newInstance(this.viewProvider.get(), this.modelProvider.get());
        PresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, this.applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, this.appManagerProvider.get());
        // These run after the PresenterInjector calls. Where both injectors set the same fields,
        // these later values remain.
        SuggestionPresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider2.get());
        SuggestionPresenterInjector.injectApplication(instance, this.applicationProvider2.get());
        SuggestionPresenterInjector.injectImageLoader(instance, this.imageLoaderProvider2.get());
        SuggestionPresenterInjector.injectAppManager(instance, this.appManagerProvider2.get());
        // modelProvider2 is separate from the constructor's modelProvider, so the two need not
        // yield the same object.
        SuggestionPresenterInjector.injectSuggestionModel(instance, this.modelProvider2.get());
        // serviceProvider supplies the SuggestionCommentAdapter.
        SuggestionPresenterInjector.injectCommentAdapter(instance, this.serviceProvider.get());
        return instance;
    }
}
