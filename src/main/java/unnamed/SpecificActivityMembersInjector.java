/*
 * Fills a SpecificActivity's presenter and adapter fields from two providers. create builds an
 * injector around them, and injectMembers sets the presenter through AnswerMembers, then the
 * adapter through the static injectSpecificAdapter, which DaggerSpecificComponent also calls
 * directly.
 */
package unnamed;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.dzxc.mvp.presenter.SpecificPresenter;
import com.edu.dzxc.mvp.ui.activity.SpecificActivity;

public final class SpecificActivityMembersInjector implements MembersInjector<SpecificActivity> {
  public final Provider<SpecificPresenter> presenterProvider;
  public final Provider<SpecificAdapter> specificAdapterProvider;

  public SpecificActivityMembersInjector(Provider<SpecificPresenter> presenterProvider,
      Provider<SpecificAdapter> specificAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.specificAdapterProvider = specificAdapterProvider;
  }

  public static MembersInjector<SpecificActivity> create(
      Provider<SpecificPresenter> presenterProvider,
      Provider<SpecificAdapter> specificAdapterProvider) {
    return new SpecificActivityMembersInjector(presenterProvider, specificAdapterProvider);
  }

  @Override
  public void injectMembers(SpecificActivity instance) {
    // Each injectMembers call asks both providers again, so whether activities share a presenter
    // or adapter depends on those providers.
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
    injectSpecificAdapter(instance, specificAdapterProvider.get());
  }

  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.SpecificActivity.adapter")
  public static void injectSpecificAdapter(SpecificActivity instance,
      SpecificAdapter specificAdapter) {
    // Assigns the field directly; the annotation above records which field is written.
    instance.adapter = specificAdapter;
  }
}
