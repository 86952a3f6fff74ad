/*
 * Fills a PrepareTestKskmFullFragment's one dependency, a MainPresenter, by handing the provider's
 * value to the base fragment injector. create is the static factory, and each injectMembers call
 * takes a fresh get() from the provider.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.fragment.PrepareTestKskmFullFragment;

public final class PrepareTestKskmFullFragment_MembersInjector implements MembersInjector<PrepareTestKskmFullFragment> {
  public final Provider<MainPresenter> presenterProvider;

  public PrepareTestKskmFullFragment_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrepareTestKskmFullFragment> create(
      Provider<MainPresenter> presenterProvider) {
    return new PrepareTestKskmFullFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(PrepareTestKskmFullFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
