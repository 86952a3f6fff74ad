package unnamed;

import android.app.Application;
import android.widget.ArrayAdapter;

import com.edu.dzxc.mvp.model.entity.Data;
import com.edu.dzxc.mvp.presenter.RegisterPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each provider's get() is called once per injection, so every presenter gets whatever the
 * provider yields at that moment.
 */
public final class RegisterPresenterFactory implements ku0<RegisterPresenter> {

    public final qd1<RxErrorHandler> errorHandlerProvider;

    public final qd1<Application> applicationProvider;

    public final qd1<el0> imageLoaderProvider;

    public final qd1<h7> appManagerProvider;

    public final qd1<ArrayAdapter<Data>> typeAdapterProvider;
    public final qd1<ArrayAdapter<Data>> areaAdapterProvider;

    public RegisterPresenterFactory(qd1<RxErrorHandler> errorHandlerProvider, qd1<Application> applicationProvider, qd1<el0> imageLoaderProvider, qd1<h7> appManagerProvider, qd1<ArrayAdapter<Data>> typeAdapterProvider, qd1<ArrayAdapter<Data>> areaAdapterProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.typeAdapterProvider = typeAdapterProvider;
        this.areaAdapterProvider = areaAdapterProvider;
    }

    public static ku0<RegisterPresenter> create(qd1<RxErrorHandler> errorHandlerProvider, qd1<Application> applicationProvider, qd1<el0> imageLoaderProvider, qd1<h7> appManagerProvider, qd1<ArrayAdapter<Data>> typeAdapterProvider, qd1<ArrayAdapter<Data>> areaAdapterProvider) {
        return new RegisterPresenterFactory(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, typeAdapterProvider, areaAdapterProvider);
    }

    @Override
    public void a(RegisterPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
        injectTypeAdapter(instance, typeAdapterProvider.get());
        injectAreaAdapter(instance, areaAdapterProvider.get());
    }

    @ql0("com.edu.dzxc.mvp.presenter.RegisterPresenter.mErrorHandler")
    public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler mErrorHandler) {
        // The annotation string names mErrorHandler, while the field assigned is rxErrorHandler.
        instance.rxErrorHandler = mErrorHandler;
    }

    @ql0("com.edu.dzxc.mvp.presenter.RegisterPresenter.mApplication")
    public static void injectApplication(RegisterPresenter instance, Application mApplication) {
        instance.application = mApplication;
    }

    @ql0("com.edu.dzxc.mvp.presenter.RegisterPresenter.mImageLoader")
    public static void injectImageLoader(RegisterPresenter instance, el0 mImageLoader) {
        // The image loader is stored in the presenter's appManager field.
        instance.appManager = mImageLoader;
    }

    @ql0("com.edu.dzxc.mvp.presenter.RegisterPresenter.mAppManager")
    public static void injectAppManager(RegisterPresenter instance, h7 mAppManager) {
        // The app manager is stored in the presenter's cacheManager field.
        instance.cacheManager = mAppManager;
    }

    /**
     * Both adapter providers share the type ArrayAdapter<Data>; they are told apart only by the
     * strings "type" and "area".
     */
    @ql0("com.edu.dzxc.mvp.presenter.RegisterPresenter.typeAdapter")
    @tz0("type")
    public static void injectTypeAdapter(RegisterPresenter instance, ArrayAdapter<Data> typeAdapter) {
        instance.typeAdapter = typeAdapter;
    }
    @ql0("com.edu.dzxc.mvp.presenter.RegisterPresenter.areaAdapter")
    @tz0("area")
    public static void injectAreaAdapter(RegisterPresenter instance, ArrayAdapter<Data> areaAdapter) {
        instance.areaAdapter = areaAdapter;
    }
}
