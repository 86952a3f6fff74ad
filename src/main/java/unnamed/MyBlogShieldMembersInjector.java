package unnamed;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.fragment.MyBlogShieldFragment;

/**
 * Injects a MyBlogPresenter into MyBlogShieldFragment. get() runs once per injection, so sharing
 * depends on the provider given to create.
 */
public final class MyBlogShieldMembersInjector implements ku0<MyBlogShieldFragment> {
    public final qd1<MyBlogPresenter> presenterProvider;

    public MyBlogShieldMembersInjector(qd1<MyBlogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static ku0<MyBlogShieldFragment> create(
            qd1<MyBlogPresenter> presenterProvider) {
        return new MyBlogShieldMembersInjector(presenterProvider);
    }

    @Override
    public void a(MyBlogShieldFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    }
}
