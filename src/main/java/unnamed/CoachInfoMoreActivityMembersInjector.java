/*
 * Dagger members injector for CoachInfoMoreActivity. It holds a provider for the presenter, and on
 * each injectMembers call it fetches a presenter from that provider and passes it with the
 * activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachInfoMorePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachInfoMoreActivity;

public final class CoachInfoMoreActivityMembersInjector implements MembersInjector<CoachInfoMoreActivity> {
  public final Provider<CoachInfoMorePresenter> presenterProvider;

  public CoachInfoMoreActivityMembersInjector(Provider<CoachInfoMorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachInfoMoreActivity> create(Provider<CoachInfoMorePresenter> presenterProvider) {
    return new CoachInfoMoreActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachInfoMoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
