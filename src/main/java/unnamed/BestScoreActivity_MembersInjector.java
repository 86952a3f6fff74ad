/*
 * Fills a BestScoreActivity's injected members from three providers. The presenter goes through
 * the base activity injector; the popup window and the history adapter are assigned straight to
 * the activity's fields by the two static setters. Each injectMembers call takes one value from
 * every provider, in the order presenter, popup, adapter, so the base presenter is in place before
 * the activity's own fields are set.
 */
package unnamed;

import android.widget.PopupWindow;

import com.edu.dzxc.mvp.presenter.BestScorePresenter;
import com.edu.dzxc.mvp.ui.activity.BestScoreActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * {@link BestScoreActivity}注入器
 */
public final class BestScoreActivity_MembersInjector implements MembersInjector<BestScoreActivity> {
  public final Provider<BestScorePresenter> presenterProvider;

  public final Provider<PopupWindow> popupMenuProvider;

  public final Provider<HistoryScoreAdapter> adapterProvider;

  public BestScoreActivity_MembersInjector(Provider<BestScorePresenter> presenterProvider,
      Provider<PopupWindow> popupMenuProvider, Provider<HistoryScoreAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.popupMenuProvider = popupMenuProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static entry point so callers can build the injector without calling the constructor
   * themselves.
   */
  public static MembersInjector<BestScoreActivity> create(
      Provider<BestScorePresenter> presenterProvider, Provider<PopupWindow> popupMenuProvider,
      Provider<HistoryScoreAdapter> adapterProvider) {
    return new BestScoreActivity_MembersInjector(presenterProvider, popupMenuProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BestScoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    setPopupMenu(instance, popupMenuProvider.get());
    setAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so the assignment can be reused without an injector instance; the annotation names the
   * target field popupWindow.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.BestScoreActivity.popupWindow")
  public static void setPopupMenu(BestScoreActivity instance, PopupWindow popupMenu) {
    instance.popupWindow = popupMenu;
  }

  /**
   * Same pattern as setPopupMenu, writing the historyAdapter field.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.BestScoreActivity.historyAdapter")
  public static void setAdapter(BestScoreActivity instance, HistoryScoreAdapter adapter) {
    instance.historyAdapter = adapter;
  }
}
