/*
 * A Dagger members injector for the phone-check activity. For each activity passed in, it gets a
 * presenter from the provider and sets it through the base activity's injector method.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.edu.dzxc.mvp.presenter.CheckUserPhonePresenter;
import com.edu.dzxc.mvp.ui.activity.CheckUserPhoneActivity;

public final class CheckUserPhoneInjector implements MembersInjector<CheckUserPhoneActivity> {
    public final Provider<CheckUserPhonePresenter> presenterProvider;

    public CheckUserPhoneInjector(Provider<CheckUserPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CheckUserPhoneActivity instance) {
        // The provider's get runs once per injection, and the provider's scope decides whether a
        // fresh presenter comes back.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
    }

    public static MembersInjector<CheckUserPhoneActivity> create(Provider<CheckUserPhonePresenter> presenterProvider) {
        return new CheckUserPhoneInjector(presenterProvider);
    }
}
