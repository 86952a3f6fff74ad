/*
 * Sets the presenter field of a CoachAddImageActivity, pulling a CoachImagePresenter from the
 * provider and passing it to BaseActivity_MembersInjector.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachImagePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachAddImageActivity;

/**
 * {@link CoachAddImageActivity} 的注入器
 */
public final class CoachAddImageInjector implements MembersInjector<CoachAddImageActivity> {
    public final Provider<CoachImagePresenter> presenterProvider;

    public CoachAddImageInjector(Provider<CoachImagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CoachAddImageActivity> create(
        Provider<CoachImagePresenter> presenterProvider) {
        return new CoachAddImageInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CoachAddImageActivity instance) {
        // The provider is asked anew on every injection; its scope alone decides if instances are
        // reused.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
