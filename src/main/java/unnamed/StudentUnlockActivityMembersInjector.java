/*
 * Injects a StudentUnlockActivity: it takes one presenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter. Nothing else is set.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.StudentUnlockPresenter;
import com.edu.dzxc.mvp.ui.activity.StudentUnlockActivity;

public final class StudentUnlockActivityMembersInjector implements MembersInjector<StudentUnlockActivity> {
  public final Provider<StudentUnlockPresenter> presenterProvider;

  public StudentUnlockActivityMembersInjector(
      Provider<StudentUnlockPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentUnlockActivity> create(
      Provider<StudentUnlockPresenter> presenterProvider) {
    return new StudentUnlockActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentUnlockActivity instance) {
    // The provider is asked again on every injectMembers call, so whether a presenter is reused
    // depends on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
