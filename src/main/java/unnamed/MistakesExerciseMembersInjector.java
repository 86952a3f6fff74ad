package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MistakesExercisePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the injected fields of a MistakesExercisePresenter from eight providers, calling get()
 * once on each per injection.
 */
public final class MistakesExerciseMembersInjector implements ku0<MistakesExercisePresenter> {
    public final qd1<RxErrorHandler> rxErrorHandlerProvider;

    public final qd1<Application> applicationProvider;

    public final qd1<el0> imageLoaderProvider;

    public final qd1<h7> appManagerProvider;

    public final qd1<Application> presenterApplicationProvider;

    public final qd1<el0> presenterImageLoaderProvider;

    public final qd1<h7> presenterAppManagerProvider;

    public final qd1<QuestionAdapter> mistakeAdapterProvider;

    public MistakesExerciseMembersInjector(
            qd1<RxErrorHandler> rxErrorHandlerProvider,
            qd1<Application> applicationProvider,
            qd1<el0> imageLoaderProvider,
            qd1<h7> appManagerProvider,
            qd1<Application> presenterApplicationProvider,
            qd1<el0> presenterImageLoaderProvider,
            qd1<h7> presenterAppManagerProvider,
            qd1<QuestionAdapter> mistakeAdapterProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.presenterApplicationProvider = presenterApplicationProvider;
        this.presenterImageLoaderProvider = presenterImageLoaderProvider;
        this.presenterAppManagerProvider = presenterAppManagerProvider;
        this.mistakeAdapterProvider = mistakeAdapterProvider;
    }

    /**
     * Three pairs of providers share a type (Application, el0, h7). Swapping the two of a pair
     * compiles without error but injects the wrong instance.
     */
    public static ku0<MistakesExercisePresenter> create(
            qd1<RxErrorHandler> rxErrorHandlerProvider,
            qd1<Application> applicationProvider,
            qd1<el0> imageLoaderProvider,
            qd1<h7> appManagerProvider,
            qd1<Application> presenterApplicationProvider,
            qd1<el0> presenterImageLoaderProvider,
            qd1<h7> presenterAppManagerProvider,
            qd1<QuestionAdapter> mistakeAdapterProvider) {
        return new MistakesExerciseMembersInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, presenterApplicationProvider, presenterImageLoaderProvider, presenterAppManagerProvider, mistakeAdapterProvider);
    }

    /**
     * The PresenterInjector calls run first, and this class's own setters run after them. Whatever
     * those calls set, the four fields written below are written last.
     */
    @Override
    public void a(MistakesExercisePresenter instance) {
        PresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, presenterApplicationProvider.get());
        injectImageLoader(instance, presenterImageLoaderProvider.get());
        injectAppManager(instance, presenterAppManagerProvider.get());
        injectMistakeAdapter(instance, mistakeAdapterProvider.get());
    }

    /**
     * The annotation string names mApplication, but the field written is application39.
     */
    @ql0("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mApplication")
    public static void injectApplication(MistakesExercisePresenter instance, Application mApplication) {
        instance.application39 = mApplication;
    }

    @ql0("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mImageLoader")
    public static void injectImageLoader(MistakesExercisePresenter instance,
                                         el0 mImageLoader) {
        instance.repository = mImageLoader;
    }

    @ql0("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mAppManager")
    public static void injectAppManager(MistakesExercisePresenter instance,
                                        h7 mAppManager) {
        instance.settings = mAppManager;
    }

    @ql0("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mistakeAdapter")
    public static void injectMistakeAdapter(MistakesExercisePresenter instance,
                                            QuestionAdapter mistakeAdapter) {
        instance.exerciseRepository = mistakeAdapter;
    }
}
