package unnamed;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;

public final class SuggestionEvaluateMembersInjector implements MembersInjector<SuggestionEvaluateActivity> {

    public final Provider2<SuggestionPresenter> presenterProvider;

    public SuggestionEvaluateMembersInjector(Provider2<SuggestionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SuggestionEvaluateActivity> create(Provider2<SuggestionPresenter> presenterProvider) {
        return new SuggestionEvaluateMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SuggestionEvaluateActivity instance) {
        AnswerMembers.injectPresenter(instance, presenterProvider.get());
    }
}
