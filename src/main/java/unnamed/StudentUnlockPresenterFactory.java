/*
 * Dagger factory that builds a StudentUnlockPresenter from a model and a view, then sets its
 * rxErrorHandler, application, imageLoader and appManager fields. Ten providers are held: model,
 * view, and two providers for each of the four fields. get assigns each field twice, first from
 * the first provider set and then from the second, so the values that remain come from the second
 * set while all ten providers are still called on each get. Each call returns a new presenter.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.StudentUnlockPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StudentUnlockPresenterFactory implements Factory<StudentUnlockPresenter> {
    public final Provider<StudentUnlockContract.Model> modelProvider;
    public final Provider<StudentUnlockContract.View2> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    /**
     * Second provider set; these fill the same four fields after the first set.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoaderManager> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;

    public StudentUnlockPresenterFactory(Provider<StudentUnlockContract.Model> modelProvider, Provider<StudentUnlockContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2) {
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
    }

    public static StudentUnlockPresenterFactory create(Provider<StudentUnlockContract.Model> modelProvider, Provider<StudentUnlockContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2) {
        return new StudentUnlockPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2);
    }

    /**
     * Constructs the presenter without its field injections; callers using it alone must set those
     * four fields themselves.
     */
    public static StudentUnlockPresenter newInstance(StudentUnlockContract.Model model, StudentUnlockContract.View2 view) {
        return new StudentUnlockPresenter(model, view);
    }

    @Override
    public StudentUnlockPresenter get() {
        // Model and view are read first because the constructor needs them before any field can be
        // set.
        StudentUnlockPresenter presenter = newInstance(this.modelProvider.get(), this.viewProvider.get());
        presenter.rxErrorHandler = this.errorHandlerProvider.get();
        presenter.application = this.applicationProvider.get();
        presenter.imageLoader = this.imageLoaderProvider.get();
        presenter.appManager = this.appManagerProvider.get();
        // These assignments replace the four values set just above.
        presenter.rxErrorHandler = this.errorHandlerProvider2.get();
        presenter.application = this.applicationProvider2.get();
        presenter.imageLoader = this.imageLoaderProvider2.get();
        presenter.appManager = this.appManagerProvider2.get();
        return presenter;
    }
}
