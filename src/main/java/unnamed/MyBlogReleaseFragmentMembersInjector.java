/*
 * Injects a MyBlogPresenter into MyBlogReleaseFragment: injectMembers pulls a presenter from the
 * provider and passes it to FragmentPresenterInjector.injectPresenter; create() is a static
 * shorthand for the constructor.
 */
package unnamed;

import dagger.MembersInjector;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.fragment.MyBlogReleaseFragment;

public final class MyBlogReleaseFragmentMembersInjector implements MembersInjector<MyBlogReleaseFragment> {
    public final Provider<MyBlogPresenter> presenterProvider;

    public MyBlogReleaseFragmentMembersInjector(Provider<MyBlogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyBlogReleaseFragment instance) {
        // The provider is asked anew on every injection; this class keeps no presenter of its own.
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<MyBlogReleaseFragment> create(Provider<MyBlogPresenter> presenterProvider) {
        return new MyBlogReleaseFragmentMembersInjector(presenterProvider);
    }
}
