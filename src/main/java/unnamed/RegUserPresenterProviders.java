/*
 * Dagger-style factory. It holds ten providers, and each get() builds a new RegUserPresenter from
 * the model and the view. It then fills the base-class fields through PresenterInjector and
 * afterwards the presenter's own fields directly. Each provider is read once per call, in that
 * order.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.RegUserPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RegUserPresenter for DaggerRegUserComponent. The first four dependencies after the view
 * fill the fields of BaseLoginPresenter, the last four RegUserPresenter's own.
 */
public final class RegUserPresenterProviders implements Factory<RegUserPresenter> {
    public final Provider<RegCoachView.Model> modelProvider;
    /**
     * Typed as View2, the base view, so any screen implementing it, not only the
     * coach-registration View, can be supplied.
     */
    public final Provider<RegCoachView.View2> viewProvider;
    public final Provider<RxErrorHandler> baseErrorHandlerProvider;
    public final Provider<Application> baseApplicationProvider;
    public final Provider<ImageLoaderManager> baseImageLoaderProvider;
    public final Provider<AppManager> baseAppManagerProvider;
    /**
     * These four feed RegUserPresenter's own fields. They are separate providers from the four
     * base ones above, so the two sets can be bound to different instances.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderManagerProvider;
    public final Provider<AppManager> cacheManagerProvider;

    /**
     * Only stores the providers. Nothing is resolved until get(), so each presenter gets what the
     * providers return at that moment.
     */
    public RegUserPresenterProviders(Provider<RegCoachView.Model> modelProvider,
            Provider<RegCoachView.View2> viewProvider, Provider<RxErrorHandler> baseErrorHandlerProvider,
            Provider<Application> baseApplicationProvider, Provider<ImageLoaderManager> baseImageLoaderProvider,
            Provider<AppManager> baseAppManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> cacheManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.baseErrorHandlerProvider = baseErrorHandlerProvider;
        this.baseApplicationProvider = baseApplicationProvider;
        this.baseImageLoaderProvider = baseImageLoaderProvider;
        this.baseAppManagerProvider = baseAppManagerProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public RegUserPresenter get() {
        RegUserPresenter instance = new RegUserPresenter(modelProvider.get(), viewProvider.get());
        // The base fields go through PresenterInjector, whose parameter is typed
        // BaseLoginPresenter, so each write lands on the base class's field even where
        // RegUserPresenter declares a field of the same name.
        PresenterInjector.injectErrorHandler(instance, baseErrorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, baseApplicationProvider.get());
        PresenterInjector.injectImageLoader(instance, baseImageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, baseAppManagerProvider.get());
        // rxErrorHandler has a different name from the base errorHandler, so both handlers stay
        // set side by side.
        instance.rxErrorHandler = rxErrorHandlerProvider.get();
        // Written through the RegUserPresenter-typed reference. If RegUserPresenter declares its
        // own application field, this fills that field. If not, it names the base field and
        // replaces the value set by injectApplication above, so this line must stay after that
        // call.
        instance.application = applicationProvider.get();
        instance.imageLoaderManager = imageLoaderManagerProvider.get();
        // cacheManager receives an AppManager, as the provider's type requires.
        instance.cacheManager = cacheManagerProvider.get();
        return instance;
    }

    /**
     * Static form of the constructor; it takes the providers in the same order, and a swapped pair
     * of same-typed providers would compile without error.
     */
    public static RegUserPresenterProviders create(Provider<RegCoachView.Model> modelProvider,
            Provider<RegCoachView.View2> viewProvider, Provider<RxErrorHandler> baseErrorHandlerProvider,
            Provider<Application> baseApplicationProvider, Provider<ImageLoaderManager> baseImageLoaderProvider,
            Provider<AppManager> baseAppManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider,
            Provider<AppManager> cacheManagerProvider) {
        return new RegUserPresenterProviders(modelProvider, viewProvider, baseErrorHandlerProvider,
                baseApplicationProvider, baseImageLoaderProvider, baseAppManagerProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderManagerProvider, cacheManagerProvider);
    }
}
