/*
 * Builds a MistakesPresenter from a model and a view, then sets its error handler, application,
 * image loader and app manager twice. The first set goes through PresenterInjector and the second
 * through MistakesPresenter_MembersInjector, each fed by its own provider. Every get call builds a
 * new presenter and calls each of the ten providers exactly once. create wraps the constructor
 * with the same argument order, and provideMistakesPresenter is the bare construction step with no
 * injection.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MistakesPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MistakesPresenter_Factory implements Factory<MistakesPresenter> {
    public final Provider<MistakesContract.MistakesModel> modelProvider;

    public final Provider<MistakesContract.MistakesView> viewProvider;

    /**
     * Feeds the PresenterInjector error handler; errorHandlerProvider feeds the
     * MistakesPresenter_MembersInjector one.
     */
    public final Provider<RxErrorHandler> primaryErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Supplies an ImageLoaderManager to PresenterInjector.injectImageLoader, while
     * secondCacheProvider supplies a plain ImageLoader to the second injector.
     */
    public final Provider<ImageLoaderManager> cacheProvider;

    /**
     * Feeds PresenterInjector.injectAppManager; secondRepositoryManagerProvider feeds the
     * MistakesPresenter_MembersInjector call.
     */
    public final Provider<AppManager> repositoryManagerProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> secondApplicationProvider;

    public final Provider<ImageLoader> secondCacheProvider;

    public final Provider<AppManager> secondRepositoryManagerProvider;

    /**
     * Several parameters share a type: two RxErrorHandler, two Application
     * and two AppManager. Swapping same-typed arguments still compiles but routes instances to the
     * wrong injector.
     */
    public MistakesPresenter_Factory(Provider<MistakesContract.MistakesModel> modelProvider,
                                     Provider<MistakesContract.MistakesView> viewProvider,
                                     Provider<RxErrorHandler> primaryErrorHandlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<ImageLoaderManager> cacheProvider,
                                     Provider<AppManager> repositoryManagerProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider,
                                     Provider<Application> secondApplicationProvider,
                                     Provider<ImageLoader> secondCacheProvider,
                                     Provider<AppManager> secondRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.primaryErrorHandlerProvider = primaryErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.secondApplicationProvider = secondApplicationProvider;
        this.secondCacheProvider = secondCacheProvider;
        this.secondRepositoryManagerProvider = secondRepositoryManagerProvider;
    }

    @Override
    public MistakesPresenter get() {
        // The presenter is constructed from model and view only, so none of the values injected
        // below are available inside its constructor.
        MistakesPresenter instance = provideMistakesPresenter(modelProvider.get(), viewProvider.get());
        // The first of two injection passes; these four values come from the first four framework
        // providers.
        PresenterInjector.injectErrorHandler(instance, primaryErrorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, cacheProvider.get());
        PresenterInjector.injectAppManager(instance, repositoryManagerProvider.get());
        // The second pass draws from separate providers, so its instances can differ from the
        // first pass unless the caller passes the same providers for both.
        MistakesPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        MistakesPresenter_MembersInjector.injectApplication(instance, secondApplicationProvider.get());
        MistakesPresenter_MembersInjector.injectImageLoader(instance, secondCacheProvider.get());
        MistakesPresenter_MembersInjector.injectAppManager(instance, secondRepositoryManagerProvider.get());
        return instance;
    }

    public static MistakesPresenter_Factory create(Provider<MistakesContract.MistakesModel> modelProvider,
                                                   Provider<MistakesContract.MistakesView> viewProvider,
                                                   Provider<RxErrorHandler> primaryErrorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<ImageLoaderManager> cacheProvider,
                                                   Provider<AppManager> repositoryManagerProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider,
                                                   Provider<Application> secondApplicationProvider,
                                                   Provider<ImageLoader> secondCacheProvider,
                                                   Provider<AppManager> secondRepositoryManagerProvider) {
        // Keeps the constructor's argument order exactly, so each provider lands in the field of
        // the same name.
        return new MistakesPresenter_Factory(modelProvider, viewProvider, primaryErrorHandlerProvider, applicationProvider, cacheProvider, repositoryManagerProvider, errorHandlerProvider, secondApplicationProvider, secondCacheProvider, secondRepositoryManagerProvider);
    }

    /**
     * Performs no member injection; a presenter created this way lacks the values that get adds
     * afterwards.
     */
    public static MistakesPresenter provideMistakesPresenter(MistakesContract.MistakesModel model,
                                                             MistakesContract.MistakesView view) {
        return new MistakesPresenter(model, view);
    }
}
