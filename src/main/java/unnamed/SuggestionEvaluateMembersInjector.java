/*
 * Member injector for SuggestionEvaluateActivity. Each injectMembers call fetches a presenter from
 * the provider and passes it to AnswerMembers.injectPresenter for that activity.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.edu.dzxc.mvp.ui.activity.SuggestionEvaluateActivity;

public final class SuggestionEvaluateMembersInjector implements MembersInjector<SuggestionEvaluateActivity> {

    public final Provider<SuggestionPresenter> presenterProvider;

    public SuggestionEvaluateMembersInjector(Provider<SuggestionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SuggestionEvaluateActivity> create(Provider<SuggestionPresenter> presenterProvider) {
        return new SuggestionEvaluateMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SuggestionEvaluateActivity instance) {
        AnswerMembers.injectPresenter(instance, presenterProvider.get());
    }
}
