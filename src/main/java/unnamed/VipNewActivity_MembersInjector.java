package unnamed;

import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.edu.dzxc.mvp.ui.activity.VipNewActivity;

/**
 * Sets the presenter on a VipNewActivity, taking a value from the provider on every injectMembers
 * call.
 */
public final class VipNewActivity_MembersInjector implements MembersInjector<VipNewActivity> {
  public final Provider2<VipNewPresenter> presenterProvider;

  public VipNewActivity_MembersInjector(Provider2<VipNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipNewActivity> create(Provider2<VipNewPresenter> presenterProvider) {
    return new VipNewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipNewActivity instance) {
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
  }
}
