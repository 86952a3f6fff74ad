/*
 * Dagger-style members injector that fills the presenter of an AnswerResultActivity: create wraps
 * a presenter provider, and each injectMembers call asks that provider for a presenter and hands
 * it to AnswerMembers.injectPresenter.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.dzxc.mvp.presenter.ExamMainPresenter;
import com.edu.dzxc.mvp.ui.activity.AnswerResultActivity;

/**
 * 描述: 答题结果
 */
public final class AnswerResultActivityMembersInjector implements MembersInjector<AnswerResultActivity> {
    public final Provider<ExamMainPresenter> presenterProvider;

    public AnswerResultActivityMembersInjector(Provider<ExamMainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AnswerResultActivity> create(Provider<ExamMainPresenter> presenterProvider) {
        return new AnswerResultActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AnswerResultActivity instance) {
        // The provider is queried on every injection, so the provider decides whether two
        // activities share one presenter.
        AnswerMembers.injectPresenter(instance, presenterProvider.get());
    }
}
