package unnamed;

import com.edu.dzxc.mvp.presenter.CoachShiftTypePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachShiftTypeInfoMoreActivity;

/**
 * Sets the presenter on an activity that already exists. It does not create the activity.
 */
public final class CoachShiftTypeInfoMoreActivityInjector implements MembersInjector<CoachShiftTypeInfoMoreActivity> {
  public final Provider2<CoachShiftTypePresenter> presenterProvider;

  public CoachShiftTypeInfoMoreActivityInjector(Provider2<CoachShiftTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachShiftTypeInfoMoreActivity> create(Provider2<CoachShiftTypePresenter> presenterProvider) {
    return new CoachShiftTypeInfoMoreActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachShiftTypeInfoMoreActivity instance) {
    // Pulls from the provider on every call, so injecting twice can replace the presenter with a
    // different instance.
    AnswerMembers.injectPresenter(instance, presenterProvider.get())
    ;
  }
}
