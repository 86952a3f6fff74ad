/*
 * Fills in a StudyPlanActivity after it is created by passing a presenter from the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.StudyPlanPresenter;
import com.edu.dzxc.mvp.ui.activity.StudyPlanActivity;
import dagger.MembersInjector;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class StudyPlanActivityInjector implements MembersInjector<StudyPlanActivity> {
  public final Provider<StudyPlanPresenter> presenterProvider;

  public StudyPlanActivityInjector(Provider<StudyPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudyPlanActivity> create(
      Provider<StudyPlanPresenter> presenterProvider) {
    return new StudyPlanActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudyPlanActivity instance) {
    // presenterProvider.get is called on every injection, so whether repeated injections receive
    // the same presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
