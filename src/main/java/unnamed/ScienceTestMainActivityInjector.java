/*
 * Sets the presenter of an existing ScienceTestMainActivity. Each injectMembers call fetches one
 * presenter from presenterProvider and hands it to BaseActivity_MembersInjector.injectMPresenter.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.ScienceTestMainPresenter;
import com.edu.dzxc.mvp.ui.activity.ScienceTestMainActivity;
import dagger.MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class ScienceTestMainActivityInjector implements MembersInjector<ScienceTestMainActivity> {
  private final Provider<ScienceTestMainPresenter> presenterProvider;

  public ScienceTestMainActivityInjector(
      Provider<ScienceTestMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScienceTestMainActivity instance) {
    // The provider is asked on every call; whether two injections share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ScienceTestMainActivity> create(
      Provider<ScienceTestMainPresenter> presenterProvider) {
    return new ScienceTestMainActivityInjector(presenterProvider);
  }
}
