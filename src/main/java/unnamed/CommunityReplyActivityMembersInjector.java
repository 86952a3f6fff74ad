package unnamed;

import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.edu.dzxc.mvp.ui.activity.CommunityReplyActivity;

/**
 * Members injector for CommunityReplyActivity. It supplies the CommunityPresenter through
 * AnswerMembers.
 */
public final class CommunityReplyActivityMembersInjector
    implements InstanceInjector<CommunityReplyActivity> {
  public final Provider2<CommunityPresenter> presenterProvider;

  public CommunityReplyActivityMembersInjector(
      Provider2<CommunityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static InstanceInjector<CommunityReplyActivity>
    create(Provider2<CommunityPresenter> presenterProvider) {
    return new CommunityReplyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityReplyActivity instance) {
    // The provider is asked once per injectMembers call.
    AnswerMembers.injectPresenter(instance, (CommunityPresenter) presenterProvider.get());
  }
}
