/*
 * Injects a SuggestionPresenter into a SuggestionActivity. Each injectMembers call takes one
 * presenter from the provider and passes it to AnswerMembers.injectPresenter.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.edu.dzxc.mvp.ui.activity.SuggestionActivity;

@SuppressWarnings("unchecked")
public final class SuggestionActivityInjector implements MembersInjector<SuggestionActivity> {
    public final Provider<SuggestionPresenter> presenterProvider;

    public SuggestionActivityInjector(Provider<SuggestionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SuggestionActivity instance) {
        AnswerMembers.injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector.
     */
    public static MembersInjector<SuggestionActivity> create(Provider<SuggestionPresenter> presenterProvider) {
        return new SuggestionActivityInjector(presenterProvider);
    }
}
