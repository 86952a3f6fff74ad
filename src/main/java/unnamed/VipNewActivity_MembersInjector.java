/*
 * Dagger members injector for VipNewActivity. injectMembers takes a presenter from the provider
 * and hands it to the base activity injector's injectMPresenter. Each injection asks the provider
 * again, so whether activities share a presenter depends on the provider's scope.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.VipNewPresenter;
import com.edu.dzxc.mvp.ui.activity.VipNewActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VipNewActivity_MembersInjector implements MembersInjector<VipNewActivity> {
  public final Provider<VipNewPresenter> presenterProvider;

  public VipNewActivity_MembersInjector(Provider<VipNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipNewActivity> create(Provider<VipNewPresenter> presenterProvider) {
    return new VipNewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
