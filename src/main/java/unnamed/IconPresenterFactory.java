/*
 * Builds IconPresenter for Dagger from twelve providers. get() first constructs the presenter from
 * the first two, then sets its fields in two rounds. The first round sets four fields through a
 * BaseLoginPresenter reference, and the second sets four same-named fields through the
 * IconPresenter reference. Last come the two caches. Each get() queries all twelve providers once
 * and returns a new presenter.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.edu.dzxc.mvp.presenter.IconPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IconPresenterFactory implements Factory<IconPresenter> {
    /**
     * Supplies the first constructor argument, of type IconContract.Model despite the field's
     * name.
     */
    public final Provider<? extends IconContract.Model> mainViewProvider;

    /**
     * Supplies the second constructor argument, of type IconContractView.
     */
    public final Provider<IconContract.IconContractView> mainModelProvider;

    /**
     * Used, along with the next three providers, for the assignments made through the
     * BaseLoginPresenter reference.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderManagerProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Used, along with the next three providers, for the assignments made through the
     * IconPresenter reference. The types match the first group except for the image loader, which
     * is ImageLoader here instead of ImageLoaderManager.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider5;

    public final Provider<Application> applicationProvider6;

    public final Provider<ImageLoader> imageLoaderManagerProvider7;

    public final Provider<AppManager> appManagerProvider8;

    /**
     * Wildcard providers: their values are read as IconCache and IconGroupCache and assigned to
     * the matching fields.
     */
    public final Provider<? extends IconCache> mDataManagerProvider9;

    public final Provider<? extends IconGroupCache> mUserManagerProvider10;

    public IconPresenterFactory(Provider<? extends IconContract.Model> mainViewProvider,
                                Provider<IconContract.IconContractView> mainModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider5, Provider<Application> applicationProvider6,
                                Provider<ImageLoader> imageLoaderManagerProvider7, Provider<AppManager> appManagerProvider8, Provider<? extends IconCache> mDataManagerProvider9, Provider<? extends IconGroupCache> mUserManagerProvider10) {
        this.mainViewProvider = mainViewProvider;
        this.mainModelProvider = mainModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.appManagerProvider = appManagerProvider;
        this.rxErrorHandlerProvider5 = rxErrorHandlerProvider5;
        this.applicationProvider6 = applicationProvider6;
        this.imageLoaderManagerProvider7 = imageLoaderManagerProvider7;
        this.appManagerProvider8 = appManagerProvider8;
        this.mDataManagerProvider9 = mDataManagerProvider9;
        this.mUserManagerProvider10 = mUserManagerProvider10;
    }

    /**
     * Forwards all twelve providers to the constructor in the same order, so the argument order
     * must match the constructor's.
     */
    public static IconPresenterFactory create(Provider<? extends IconContract.Model> mainViewProvider,
                                                Provider<IconContract.IconContractView> mainModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> rxErrorHandlerProvider5, Provider<Application> applicationProvider6,
                                                Provider<ImageLoader> imageLoaderManagerProvider7, Provider<AppManager> appManagerProvider8, Provider<? extends IconCache> mDataManagerProvider9, Provider<? extends IconGroupCache> mUserManagerProvider10) {
        return new IconPresenterFactory(
                mainViewProvider, mainModelProvider, errorHandlerProvider, applicationProvider, imageLoaderManagerProvider, appManagerProvider, rxErrorHandlerProvider5, applicationProvider6, imageLoaderManagerProvider7, appManagerProvider8, mDataManagerProvider9, mUserManagerProvider10);
    }

    /**
     * Only constructs the presenter; none of the fields set in get() are filled in.
     */
    public static IconPresenter newIconPresenter(IconContract.Model mainView, IconContract.IconContractView mainModel) {
        return new IconPresenter(mainView, mainModel);
    }

    @Override
    public IconPresenter get() {
        IconPresenter instance = newIconPresenter(mainViewProvider.get(), mainModelProvider.get());
        // The upcast makes the next four assignments resolve their fields by BaseLoginPresenter's
        // static type. If IconPresenter declares fields with the same names, Java keeps both
        // copies and the later assignments set only the subclass copies. If it does not, the later
        // assignments overwrite these.
        BaseLoginPresenter<?, ?> base = instance;
        base.errorHandler = errorHandlerProvider.get();
        base.application = applicationProvider.get();
        base.imageLoader = imageLoaderManagerProvider.get();
        base.appManager = appManagerProvider.get();
        // Through the IconPresenter reference the names resolve to the fields visible from
        // IconPresenter, using providers five to eight.
        instance.errorHandler = rxErrorHandlerProvider5.get();
        instance.application = applicationProvider6.get();
        instance.imageLoader = imageLoaderManagerProvider7.get();
        instance.appManager = appManagerProvider8.get();
        // The two caches have no counterpart in the base injection above.
        instance.iconCache = mDataManagerProvider9.get();
        instance.iconGroupCache = mUserManagerProvider10.get();
        return instance;
    }
}
