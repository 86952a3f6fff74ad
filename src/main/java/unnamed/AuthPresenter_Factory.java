/*
 * Holds six providers. On each get() it passes the model and view into the AuthPresenter
 * constructor, then writes the error handler, application, image loader and app manager into the
 * presenter's fields. Every get() asks each provider anew, so whether presenters share these
 * objects depends on the providers passed in. create is a static shortcut to the constructor.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.AuthPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AuthPresenter for DaggerAuthComponent; each get() makes a new one and sets its four
 * injected fields after the constructor.
 */
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
    /**
     * The model and view are constructor arguments; the other four providers feed fields set after
     * construction.
     */
    public final Provider<CertificationContract.Model> modelProvider;
    public final Provider<CertificationContract.View2> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> dataManagerProvider;

    public AuthPresenter_Factory(Provider<CertificationContract.Model> modelProvider,
            Provider<CertificationContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> dataManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AuthPresenter get() {
        AuthPresenter instance = new AuthPresenter(modelProvider.get(), viewProvider.get());
        // These field writes come after the constructor, so the constructor itself cannot see
        // these four values.
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        // The AppManager goes into the field named dataManager.
        instance.dataManager = dataManagerProvider.get();
        return instance;
    }

    public static AuthPresenter_Factory create(Provider<CertificationContract.Model> modelProvider,
            Provider<CertificationContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> dataManagerProvider) {
        // Arguments pass through in the same order as the constructor's parameters.
        return new AuthPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, dataManagerProvider);
    }
}
