/*
 * Dagger members injector that fills six fields of a RegisterPresenter from six Providers. The
 * constructor and create only store the providers. injectMembers calls each provider's get once
 * per injection and passes the result to one static helper per field, in a fixed order. The helper
 * names do not all match the fields they write, so go by the InjectedFieldSignature values:
 * injectImageLoader sets appManager and injectAppManager sets cacheManager.
 */
package unnamed;

import android.app.Application;
import android.widget.ArrayAdapter;

import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.presenter.RegisterPresenter;

import com.jess.arms.integration.AppManager;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements MembersInjector<RegisterPresenter> {

    /**
     * Each provider is kept for the injector's lifetime and queried again on every injectMembers
     * call.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Both adapter providers share one type; the Named qualifiers type and area on the matching
     * helpers tell them apart.
     */
    public final Provider<ArrayAdapter<Data>> typeAdapterProvider;
    public final Provider<ArrayAdapter<Data>> areaAdapterProvider;

    public RegisterPresenterFactory(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ArrayAdapter<Data>> typeAdapterProvider, Provider<ArrayAdapter<Data>> areaAdapterProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.typeAdapterProvider = typeAdapterProvider;
        this.areaAdapterProvider = areaAdapterProvider;
    }

    public static MembersInjector<RegisterPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<ArrayAdapter<Data>> typeAdapterProvider, Provider<ArrayAdapter<Data>> areaAdapterProvider) {
        // Just calls the constructor; each call makes a new injector.
        return new RegisterPresenterFactory(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, typeAdapterProvider, areaAdapterProvider);
    }

    @Override
    public void injectMembers(RegisterPresenter instance) {
        // Fields are written in this order; if a provider throws, the fields after it stay unset.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
        injectTypeAdapter(instance, typeAdapterProvider.get());
        injectAreaAdapter(instance, areaAdapterProvider.get());
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.RegisterPresenter.rxErrorHandler")
    public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler mErrorHandler) {
        // Each helper writes one field with no checks, so a null value is stored as it is.
        instance.rxErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.RegisterPresenter.application")
    public static void injectApplication(RegisterPresenter instance, Application mApplication) {
        instance.application = mApplication;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.RegisterPresenter.appManager")
    public static void injectImageLoader(RegisterPresenter instance, ImageLoaderManager mImageLoader) {
        instance.appManager = mImageLoader;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.RegisterPresenter.cacheManager")
    public static void injectAppManager(RegisterPresenter instance, AppManager mAppManager) {
        instance.cacheManager = mAppManager;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.RegisterPresenter.typeAdapter")
    @Named("type")
    public static void injectTypeAdapter(RegisterPresenter instance, ArrayAdapter<Data> typeAdapter) {
        instance.typeAdapter = typeAdapter;
    }
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.RegisterPresenter.areaAdapter")
    @Named("area")
    public static void injectAreaAdapter(RegisterPresenter instance, ArrayAdapter<Data> areaAdapter) {
        instance.areaAdapter = areaAdapter;
    }
}
