/*
 * Holds one Provider per dependency and resolves each on every get() call, so each call returns a
 * new presenter filled with whatever instances the providers hand out. The constructor and create
 * take the same twelve providers in the same order, so callers must match that order. The plain
 * providers and those ending in 2 cover the same four types and feed two sets of fields, set in
 * that order, followed by the two adapters.
 */
package unnamed;

import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.BaseLoginPresenter;
import com.edu.dzxc.mvp.presenter.VideoListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds VideoListPresenter from a model and a view, then sets the injected fields of
 * BaseLoginPresenter, the presenter's own ones of the same types, and its two adapters.
 */
public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
    /**
     * Wildcard type, so any provider of a CommentContract.Model subtype fits.
     */
    public final Provider<? extends CommentContract.Model> modelProvider;
    public final Provider<CommentContract.View> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoaderManager> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;
    /**
     * Second set of the same four types; it feeds the fields reached through the presenter's own
     * type, the first set those reached through BaseLoginPresenter.
     */
    public final Provider<RxErrorHandler> errorHandlerProvider2;
    public final Provider<Application> applicationProvider2;
    public final Provider<ImageLoaderManager> imageLoaderProvider2;
    public final Provider<AppManager> appManagerProvider2;
    /**
     * Feeds the presenter's courseAdapter field with a ChapterAdapter.
     */
    public final Provider<ChapterAdapter> courseAdapterProvider;
    public final Provider<VideoCommentAdapter> commentAdapterProvider;

    public VideoListPresenterFactory(Provider<? extends CommentContract.Model> modelProvider, Provider<CommentContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2, Provider<ChapterAdapter> courseAdapterProvider, Provider<VideoCommentAdapter> commentAdapterProvider) {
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
        this.courseAdapterProvider = courseAdapterProvider;
        this.commentAdapterProvider = commentAdapterProvider;
    }

    public static VideoListPresenterFactory create(Provider<? extends CommentContract.Model> modelProvider, Provider<CommentContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<RxErrorHandler> errorHandlerProvider2, Provider<Application> applicationProvider2, Provider<ImageLoaderManager> imageLoaderProvider2, Provider<AppManager> appManagerProvider2, Provider<ChapterAdapter> courseAdapterProvider, Provider<VideoCommentAdapter> commentAdapterProvider) {
        return new VideoListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, errorHandlerProvider2, applicationProvider2, imageLoaderProvider2, appManagerProvider2, courseAdapterProvider, commentAdapterProvider);
    }

    /**
     * The bare two-argument construction; nothing else is set on the result.
     */
    public static VideoListPresenter newInstance(CommentContract.Model model, CommentContract.View view) {
        return new VideoListPresenter(model, view);
    }

    @Override
    public VideoListPresenter get() {
        // Model and view are resolved first; every provider is asked exactly once per call.
        VideoListPresenter presenter = newInstance(modelProvider.get(), viewProvider.get());
        // Field access goes by the reference's declared type, so these lines reach the fields as
        // declared in BaseLoginPresenter; where VideoListPresenter declares fields of the same
        // names, the lines below set those instead.
        BaseLoginPresenter<?, ?> base = presenter;
        base.errorHandler = errorHandlerProvider.get();
        base.application = applicationProvider.get();
        base.imageLoader = imageLoaderProvider.get();
        base.appManager = appManagerProvider.get();
        // Runs after the base assignments, so wherever both names resolve to the same field, the
        // second provider's value is the one left.
        presenter.errorHandler = errorHandlerProvider2.get();
        presenter.application = applicationProvider2.get();
        presenter.imageLoaderManager = imageLoaderProvider2.get();
        presenter.appManager = appManagerProvider2.get();
        // Adapters are set last; get() reads none of these fields, so this order matters only to
        // code run later.
        presenter.courseAdapter = courseAdapterProvider.get();
        presenter.commentAdapter = commentAdapterProvider.get();
        return presenter;
    }
}
