package unnamed;

import com.edu.dzxc.mvp.presenter.CheckUserPhonePresenter;
import com.edu.dzxc.mvp.ui.activity.CheckUserPhoneActivity;

/**
 * Hands the activity its presenter when members are injected.
 */
public final class CheckUserPhoneInjector implements ku0<CheckUserPhoneActivity> {
    public final qd1<CheckUserPhonePresenter> presenterProvider;

    public CheckUserPhoneInjector(qd1<CheckUserPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void a(CheckUserPhoneActivity instance) {
        // Asks the provider on every call and sets the result on the activity.
        AnswerMembers.injectMembers(instance, this.presenterProvider.get());
    }

    public static ku0<CheckUserPhoneActivity> create(qd1<CheckUserPhonePresenter> presenterProvider) {
        return new CheckUserPhoneInjector(presenterProvider);
    }
}
