package unnamed;

import com.edu.dzxc.mvp.presenter.CoachInfoMorePresenter;
import com.edu.dzxc.mvp.ui.activity.CoachInfoMoreActivity;

public final class CoachInfoMoreActivityMembersInjector implements InstanceInjector<CoachInfoMoreActivity> {
  public final Provider2<CoachInfoMorePresenter> presenterProvider;

  public CoachInfoMoreActivityMembersInjector(Provider2<CoachInfoMorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static InstanceInjector<CoachInfoMoreActivity> create(Provider2<CoachInfoMorePresenter> presenterProvider) {
    return new CoachInfoMoreActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachInfoMoreActivity instance) {
    // Requests a presenter from the provider on each injection; injecting the same activity again
    // replaces its presenter with the provider's next value.
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
  }
}
