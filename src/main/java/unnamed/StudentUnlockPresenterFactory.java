package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.StudentUnlockPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StudentUnlockPresenter from a model and a view, then sets the rest through field
 * injection. Providers are held unresolved, so each get pulls new values from them.
 */
public final class StudentUnlockPresenterFactory implements Factory<StudentUnlockPresenter> {
    public final Provider2<StudentUnlockContract.Model> modelProvider;
    public final Provider2<StudentUnlockContract.View2> viewProvider;
    public final Provider2<RxErrorHandler> errorHandlerProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<ImageLoaderManager> imageLoaderProvider;
    public final Provider2<AppManager> appManagerProvider;
    public final Provider2<RxErrorHandler> errorHandlerProvider2;
    public final Provider2<Application> applicationProvider2;
    public final Provider2<ImageLoaderManager> imageLoaderProvider2;
    public final Provider2<AppManager> appManagerProvider2;

    public StudentUnlockPresenterFactory(Provider2<StudentUnlockContract.Model> modelProvider, Provider2<StudentUnlockContract.View2> viewProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> imageLoaderProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> errorHandlerProvider2, Provider2<Application> applicationProvider2, Provider2<ImageLoaderManager> imageLoaderProvider2, Provider2<AppManager> appManagerProvider2) {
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

    public static StudentUnlockPresenterFactory create(Provider2<StudentUnlockContract.Model> modelProvider, Provider2<StudentUnlockContract.View2> viewProvider, Provider2<RxErrorHandler> errorHandlerProvider, Provider2<Application> applicationProvider, Provider2<ImageLoaderManager> imageLoaderProvider, Provider2<AppManager> appManagerProvider, Provider2<RxErrorHandler> errorHandlerProvider2, Provider2<Application> applicationProvider2, Provider2<ImageLoaderManager> imageLoaderProvider2, Provider2<AppManager> appManagerProvider2) {
        return new StudentUnlockPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2);
    }

    /**
     * Only model and view go through the constructor; the other fields are null until get injects
     * them, so the constructor must not touch them.
     */
    public static StudentUnlockPresenter newInstance(StudentUnlockContract.Model model, StudentUnlockContract.View2 view) {
        return new StudentUnlockPresenter(model, view);
    }

    @Override
    public StudentUnlockPresenter get() {
        StudentUnlockPresenter presenter = newInstance(this.modelProvider.get(), this.viewProvider.get());
        PresenterInjector.injectErrorHandler(presenter, this.errorHandlerProvider.get());
        PresenterInjector.injectApplication(presenter, this.applicationProvider.get());
        PresenterInjector.injectImageLoader(presenter, this.imageLoaderProvider.get());
        PresenterInjector.injectAppManager(presenter, this.appManagerProvider.get());
        StudentUnlockPresenterMembersInjector.injectErrorHandler(presenter, this.errorHandlerProvider2.get());
        StudentUnlockPresenterMembersInjector.injectApplication(presenter, this.applicationProvider2.get());
        StudentUnlockPresenterMembersInjector.injectImageLoader(presenter, this.imageLoaderProvider2.get());
        StudentUnlockPresenterMembersInjector.injectAppManager(presenter, this.appManagerProvider2.get());
        return presenter;
    }
}
