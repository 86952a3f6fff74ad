package unnamed;

import com.edu.dzxc.mvp.presenter.ChangeUserPhonePresenter;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;

/**
 * {@link ChangeUserPhoneAuthActivity} 的注入器
 */
public final class ChangeUserPhoneAuthInjector implements ku0<ChangeUserPhoneAuthActivity> {
    public final qd1<ChangeUserPhonePresenter> presenterProvider;

    public ChangeUserPhoneAuthInjector(qd1<ChangeUserPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static ku0<ChangeUserPhoneAuthActivity> create(
        qd1<ChangeUserPhonePresenter> presenterProvider) {
        return new ChangeUserPhoneAuthInjector(presenterProvider);
    }

    /**
     * The presenter is taken from the provider at injection time, not at construction. Each
     * injection gets whatever the provider yields at that moment.
     */
    @Override
    public void a(ChangeUserPhoneAuthActivity instance) {
        w9.c(instance, presenterProvider.get());
    }
}
