/*
 * Injects a SuggestionEvaluateListFragment. On each call injectMembers takes a presenter and a
 * SuggestionCommentAdapter from their providers, sets the presenter through
 * FragmentPresenterInjector and then sets the adapter field. Nothing is cached here, so repeated
 * injection reuses objects only if the providers do.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.edu.dzxc.mvp.ui.fragment.SuggestionEvaluateListFragment;

public final class SuggestionEvaluateListFragmentMembersInjector implements MembersInjector<SuggestionEvaluateListFragment> {
  public final Provider<SuggestionPresenter> presenterProvider;

  public final Provider<SuggestionCommentAdapter> adapterProvider;

  public SuggestionEvaluateListFragmentMembersInjector(
      Provider<SuggestionPresenter> presenterProvider,
      Provider<SuggestionCommentAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SuggestionEvaluateListFragment> create(
      Provider<SuggestionPresenter> presenterProvider,
      Provider<SuggestionCommentAdapter> adapterProvider) {
    return new SuggestionEvaluateListFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SuggestionEvaluateListFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Being static, it lets a caller that already holds an adapter set the field without this
   * injector. It writes the field directly, so the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.fragment.SuggestionEvaluateListFragment.adapter")
  public static void injectAdapter(SuggestionEvaluateListFragment instance,
      SuggestionCommentAdapter adapter) {
    instance.adapter = adapter;
  }
}
