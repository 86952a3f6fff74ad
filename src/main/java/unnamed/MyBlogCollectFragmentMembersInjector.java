/*
 * Injects a MyBlogCollectFragment by taking one presenter from the provider on each injectMembers
 * call and setting it through FragmentPresenterInjector. Nothing is cached here, so reuse depends
 * on the provider.
 */
package unnamed;

import dagger.MembersInjector;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.fragment.MyBlogCollectFragment;

public final class MyBlogCollectFragmentMembersInjector implements MembersInjector<MyBlogCollectFragment> {
  public final Provider<MyBlogPresenter> presenterProvider;

  public MyBlogCollectFragmentMembersInjector(Provider<MyBlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBlogCollectFragment> create(
      Provider<MyBlogPresenter> presenterProvider) {
    return new MyBlogCollectFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBlogCollectFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
  }
}
