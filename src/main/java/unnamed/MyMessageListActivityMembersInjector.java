/*
 * Supplies a MyMessageListActivity's dependencies. injectMembers first passes a presenter from
 * presenterProvider to AnswerMembers.injectPresenter, then assigns an adapter from the second
 * provider straight to the activity's adapter field. Both providers are asked again on every
 * injectMembers call, and the constructor and create() only store them.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import com.edu.dzxc.mvp.presenter.MyMessageListPresenter;
import com.edu.dzxc.mvp.ui.activity.MyMessageListActivity;

public final class MyMessageListActivityMembersInjector implements MembersInjector<MyMessageListActivity> {
  public final Provider<MyMessageListPresenter> presenterProvider;

  public final Provider<MyMessageAdapter> myMessageListAdapterProvider;

  public MyMessageListActivityMembersInjector(Provider<MyMessageListPresenter> presenterProvider,
      Provider<MyMessageAdapter> myMessageListAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.myMessageListAdapterProvider = myMessageListAdapterProvider;
  }

  public static MembersInjector<MyMessageListActivity> create(
      Provider<MyMessageListPresenter> presenterProvider,
      Provider<MyMessageAdapter> myMessageListAdapterProvider) {
    return new MyMessageListActivityMembersInjector(presenterProvider, myMessageListAdapterProvider);
  }

  @Override
  public void injectMembers(MyMessageListActivity instance) {
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
    injectMyMessageListAdapter(instance, myMessageListAdapterProvider.get());
  }

  /**
   * A plain field write with no null check. The annotation names the exact activity field written,
   * and the method can be called on its own without a provider.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.MyMessageListActivity.adapter")
  public static void injectMyMessageListAdapter(MyMessageListActivity instance,
      MyMessageAdapter myMessageListAdapter) {
    instance.adapter = myMessageListAdapter;
  }
}
