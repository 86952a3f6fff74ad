/*
 * Field injector for CommunityReplyActivity: create wraps a presenter provider, and each
 * injectMembers call asks the provider for a CommunityPresenter and passes it to
 * AnswerMembers.injectPresenter for that activity.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.edu.dzxc.mvp.ui.activity.CommunityReplyActivity;

public final class CommunityReplyActivityMembersInjector
    implements MembersInjector<CommunityReplyActivity> {
  public final Provider<CommunityPresenter> presenterProvider;

  public CommunityReplyActivityMembersInjector(
      Provider<CommunityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityReplyActivity>
    create(Provider<CommunityPresenter> presenterProvider) {
    return new CommunityReplyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityReplyActivity instance) {
    AnswerMembers.injectPresenter(instance, (CommunityPresenter) presenterProvider.get());
  }
}
