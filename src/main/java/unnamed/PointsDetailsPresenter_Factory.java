/*
 * Dagger-style factory. It keeps seven providers, and each get() builds a new
 * PointsDetailsPresenter from the model and the view. It then writes the four fields
 * BaseLoginPresenter declares and last the presenter's own error handler. Each provider is read
 * once per get(), in field order. create() is only the static form of the constructor.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.edu.dzxc.mvp.presenter.PointsDetailsPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PointsDetailsPresenter from a model and a view, then sets the injected fields of
 * BaseLoginPresenter and the presenter's own error handler.
 */
public final class PointsDetailsPresenter_Factory implements Factory<PointsDetailsPresenter> {
    public final Provider<PointsDetailsContract.Model> modelProvider;
    public final Provider<PointsDetailsContract.View> viewProvider;
    /**
     * Feeds the base class's errorHandler; errorHandlerProvider2 below feeds the errorHandler that
     * the presenter's own type resolves to.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider2;

    public PointsDetailsPresenter_Factory(Provider<PointsDetailsContract.Model> modelProvider, Provider<PointsDetailsContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.errorHandlerProvider2 = errorHandlerProvider2;
    }

    public static PointsDetailsPresenter_Factory create(Provider<PointsDetailsContract.Model> modelProvider, Provider<PointsDetailsContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2) {
        return new PointsDetailsPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2);
    }

    /**
     * Constructor call only; no injected field is set here, so a presenter built this way has them
     * all unset.
     */
    public static PointsDetailsPresenter newInstance(PointsDetailsContract.Model model, PointsDetailsContract.View view) {
        return new PointsDetailsPresenter(model, view);
    }

    @Override
    public PointsDetailsPresenter get() {
        PointsDetailsPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        // Through a BaseLoginPresenter-typed reference, the assignments below name the base
        // class's fields, even where PointsDetailsPresenter declares a field of the same name.
        BaseLoginPresenter<?, ?> base = presenter;
        base.errorHandler = errorHandlerProvider.get();
        base.application = applicationProvider.get();
        base.imageLoader = imageLoaderProvider.get();
        base.appManager = appManagerProvider.get();
        // Written through the PointsDetailsPresenter-typed reference. If that class declares no
        // errorHandler of its own, this names the same base field as the write through base above
        // and replaces it, so the errorHandlerProvider2 value wins. That holds only while this
        // line comes after that write.
        presenter.errorHandler = errorHandlerProvider2.get();
        return presenter;
    }
}
