/*
 * Dagger factory for the feedback list adapter: get reads a view and a list of feedback entries
 * from its two providers on every call and hands them to FeedbackModule.createFeedbackAdapter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;

import java.util.List;

/**
 * Supplies SuggestionMyAdapter through FeedbackAdapterFactory. Nothing is cached, so every get calls
 * the factory again.
 */
public final class FeedbackPresenterFactory implements Factory<SuggestionMyAdapter> {
    public final Provider<SuggestionContract.View2> presenterProvider;
    public final Provider<List<ResultSuggestionManagerBean.MyFeedbackDTO>> feedbackProvider;

    public FeedbackPresenterFactory(Provider<SuggestionContract.View2> presenterProvider, Provider<List<ResultSuggestionManagerBean.MyFeedbackDTO>> feedbackProvider) {
        this.presenterProvider = presenterProvider;
        this.feedbackProvider = feedbackProvider;
    }

    public static FeedbackPresenterFactory create(Provider<SuggestionContract.View2> presenterProvider, Provider<List<ResultSuggestionManagerBean.MyFeedbackDTO>> feedbackProvider) {
        return new FeedbackPresenterFactory(presenterProvider, feedbackProvider);
    }

    /**
     * Static so code already holding the view and list can build the adapter without a factory; a
     * null from FeedbackModule throws NullPointerException with the given message instead of being
     * returned.
     */
    public static SuggestionMyAdapter provideManager(SuggestionContract.View2 view, List<ResultSuggestionManagerBean.MyFeedbackDTO> list) {
        return Preconditions.checkNotNull(FeedbackModule.createFeedbackAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SuggestionMyAdapter get() {
        return provideManager(this.presenterProvider.get(), this.feedbackProvider.get());
    }
}
