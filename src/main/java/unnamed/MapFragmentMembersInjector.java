/*
 * Field injector for MapFragment: create wraps a MapPresenter provider, and each injectMembers
 * call takes a presenter from it and sets it on the fragment through
 * FragmentPresenterInjector.injectPresenter.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.edu.dzxc.mvp.presenter.MapPresenter;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;

public final class MapFragmentMembersInjector implements MembersInjector<MapFragment> {
  public final Provider<MapPresenter> presenterProvider;

  public MapFragmentMembersInjector(Provider<MapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapPresenter> presenterProvider) {
    return new MapFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
  }
}
