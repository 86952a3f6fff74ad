/*
 * Injects a MyBlogPresenter into a MyBlogShieldFragment: create or the constructor stores the
 * provider, and each injectMembers call asks it for a presenter and passes that to
 * FragmentPresenterInjector.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.fragment.MyBlogShieldFragment;

public final class MyBlogShieldMembersInjector implements MembersInjector<MyBlogShieldFragment> {
    public final Provider<MyBlogPresenter> presenterProvider;

    public MyBlogShieldMembersInjector(Provider<MyBlogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyBlogShieldFragment> create(
            Provider<MyBlogPresenter> presenterProvider) {
        return new MyBlogShieldMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyBlogShieldFragment instance) {
        // get() is called again on every injection.
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }
}
