/*
 * Fills a ChangeUserPhoneAuthActivity's presenter by taking one from the provider and storing it
 * through BaseActivity_MembersInjector.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.edu.dzxc.mvp.presenter.ChangeUserPhonePresenter;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;

/**
 * {@link ChangeUserPhoneAuthActivity} 的注入器
 */
public final class ChangeUserPhoneAuthInjector implements MembersInjector<ChangeUserPhoneAuthActivity> {
    public final Provider<ChangeUserPhonePresenter> presenterProvider;

    public ChangeUserPhoneAuthInjector(Provider<ChangeUserPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeUserPhoneAuthActivity> create(
        Provider<ChangeUserPhonePresenter> presenterProvider) {
        return new ChangeUserPhoneAuthInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeUserPhoneAuthActivity instance) {
        // Each injection calls get() again, so whether activities share a presenter depends only
        // on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
