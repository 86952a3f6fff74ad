package unnamed;

import android.app.Application;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.jess.arms.integration.AppManager;

import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection of SuggestionPresenter's own members.
 */
public final class SuggestionPresenterInjector {
    private SuggestionPresenterInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SuggestionPresenter.errorHandler")
    public static void injectErrorHandler(SuggestionPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SuggestionPresenter.application")
    public static void injectApplication(SuggestionPresenter instance, Application application) {
        instance.application = application;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SuggestionPresenter.cache")
    public static void injectImageLoader(SuggestionPresenter instance, ImageLoaderManager cache) {
        instance.cache = cache;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SuggestionPresenter.appManager")
    public static void injectAppManager(SuggestionPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SuggestionPresenter.feedbackAdapter")
    public static void injectSuggestionModel(SuggestionPresenter instance, SuggestionMyAdapter feedbackAdapter) {
        instance.feedbackAdapter = feedbackAdapter;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.presenter.SuggestionPresenter.commentsAdapter")
    public static void injectCommentAdapter(SuggestionPresenter instance, SuggestionCommentAdapter commentsAdapter) {
        instance.commentsAdapter = commentsAdapter;
    }
}
