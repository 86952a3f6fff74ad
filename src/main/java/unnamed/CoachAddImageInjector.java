package unnamed;

import com.edu.dzxc.mvp.presenter.CoachImagePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachAddImageActivity;

/**
 * {@link CoachAddImageActivity} 的注入器
 */
public final class CoachAddImageInjector implements ku0<CoachAddImageActivity> {
    public final qd1<CoachImagePresenter> presenterProvider;

    public CoachAddImageInjector(qd1<CoachImagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static ku0<CoachAddImageActivity> create(
        qd1<CoachImagePresenter> presenterProvider) {
        return new CoachAddImageInjector(presenterProvider);
    }

    /**
     * The presenter is fetched when injecting, not when constructing, so each injection receives
     * the provider's value at that moment.
     */
    @Override
    public void a(CoachAddImageActivity instance) {
        w9.c(instance, presenterProvider.get());
    }
}
