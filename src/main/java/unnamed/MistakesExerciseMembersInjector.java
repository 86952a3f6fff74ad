/*
 * Fills the injected fields of a MistakesExercisePresenter after it is built. The constructor and
 * the static create method only store eight providers. injectMembers then calls get() on each
 * provider once and writes the results. It first goes through PresenterInjector for the four base
 * presenter fields, then through this class's own static injectors for the presenter's own fields
 * and its QuestionAdapter. The static injectors are public, so other code can set a single field
 * without an injector instance.
 */
package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.MistakesExercisePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class MistakesExerciseMembersInjector implements MembersInjector<MistakesExercisePresenter> {
    /**
     * The first four providers feed PresenterInjector, the next three feed the presenter's own
     * fields of the same kinds, and the last feeds the adapter.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoaderManager> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    public final Provider<Application> presenterApplicationProvider;

    public final Provider<ImageLoader> presenterImageLoaderProvider;

    public final Provider<AppManager> presenterAppManagerProvider;

    public final Provider<QuestionAdapter> mistakeAdapterProvider;

    public MistakesExerciseMembersInjector(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> presenterApplicationProvider,
            Provider<ImageLoader> presenterImageLoaderProvider,
            Provider<AppManager> presenterAppManagerProvider,
            Provider<QuestionAdapter> mistakeAdapterProvider) {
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
     * Three pairs of providers share a type (Application, ImageLoader, AppManager). Swapping the two of a pair
     * compiles without error but injects the wrong instance.
     */
    public static MembersInjector<MistakesExercisePresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoaderManager> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> presenterApplicationProvider,
            Provider<ImageLoader> presenterImageLoaderProvider,
            Provider<AppManager> presenterAppManagerProvider,
            Provider<QuestionAdapter> mistakeAdapterProvider) {
        return new MistakesExerciseMembersInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, presenterApplicationProvider, presenterImageLoaderProvider, presenterAppManagerProvider, mistakeAdapterProvider);
    }

    /**
     * Each provider's get() runs exactly once per call. Base presenter fields are written before
     * the presenter's own fields, and the adapter comes last.
     */
    @Override
    public void injectMembers(MistakesExercisePresenter instance) {
        PresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        PresenterInjector.injectApplication(instance, applicationProvider.get());
        // imageLoaderProvider yields an ImageLoaderManager for the base field, while the later
        // presenterImageLoaderProvider yields an ImageLoader.
        PresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        PresenterInjector.injectAppManager(instance, appManagerProvider.get());
        injectApplication(instance, presenterApplicationProvider.get());
        injectImageLoader(instance, presenterImageLoaderProvider.get());
        injectAppManager(instance, presenterAppManagerProvider.get());
        injectMistakeAdapter(instance, mistakeAdapterProvider.get());
    }

    /**
     * Each static injector assigns directly to a presenter field, so that field must stay
     * accessible from this package for the code to compile.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mApplication")
    public static void injectApplication(MistakesExercisePresenter instance, Application mApplication) {
        instance.application = mApplication;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mImageLoader")
    public static void injectImageLoader(MistakesExercisePresenter instance,
                                         ImageLoader mImageLoader) {
        // The ImageLoader is stored in the field repository, which the annotation string lists as
        // mImageLoader.
        instance.repository = mImageLoader;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mAppManager")
    public static void injectAppManager(MistakesExercisePresenter instance,
                                        AppManager mAppManager) {
        instance.settings = mAppManager;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.MistakesExercisePresenter.mistakeAdapter")
    public static void injectMistakeAdapter(MistakesExercisePresenter instance,
                                            QuestionAdapter mistakeAdapter) {
        // The QuestionAdapter goes into exerciseRepository with no null check, so a null from the
        // provider is stored as is.
        instance.exerciseRepository = mistakeAdapter;
    }
}
