/*
 * Injects the presenter into CoachShiftTypeInfoMoreActivity for Dagger. The presenter's provider
 * is held, and the base-activity injector stores the value on the activity.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;

public final class CoachShiftTypeInfoMoreActivityInjector implements MembersInjector<CoachShiftTypeInfoMoreActivity> {
  public final Provider<CoachShiftTypePresenter> presenterProvider;

  public CoachShiftTypeInfoMoreActivityInjector(Provider<CoachShiftTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<CoachShiftTypeInfoMoreActivity> create(Provider<CoachShiftTypePresenter> presenterProvider) {
    return new CoachShiftTypeInfoMoreActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachShiftTypeInfoMoreActivity instance) {
    // A new value is pulled from the provider on each injection call, not cached in this injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get())
    ;
  }
}
