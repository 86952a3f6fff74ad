package unnamed;

import com.edu.dzxc.mvp.presenter.MapPresenter;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;

/**
 * Members injector for MapFragment. On every injectMembers call it takes a presenter from the
 * provider and passes it to FragmentPresenterInjector.
 */
public final class MapFragmentMembersInjector implements InstanceInjector<MapFragment> {
  public final Provider2<MapPresenter> presenterProvider;

  public MapFragmentMembersInjector(Provider2<MapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static InstanceInjector<MapFragment> create(
      Provider2<MapPresenter> presenterProvider) {
    return new MapFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
  }
}
