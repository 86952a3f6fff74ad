package unnamed;

import com.edu.dzxc.mvp.presenter.MyMessageListPresenter;
import com.edu.dzxc.mvp.ui.activity.MyMessageListActivity;

/**
 * Fills the presenter and adapter fields of an activity that already exists. It never creates the
 * activity.
 */
public final class MyMessageListActivityMembersInjector implements MembersInjector<MyMessageListActivity> {
  public final Provider2<MyMessageListPresenter> presenterProvider;

  public final Provider2<MyMessageAdapter> myMessageListAdapterProvider;

  public MyMessageListActivityMembersInjector(Provider2<MyMessageListPresenter> presenterProvider,
      Provider2<MyMessageAdapter> myMessageListAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.myMessageListAdapterProvider = myMessageListAdapterProvider;
  }

  public static MembersInjector<MyMessageListActivity> create(
      Provider2<MyMessageListPresenter> presenterProvider,
      Provider2<MyMessageAdapter> myMessageListAdapterProvider) {
    return new MyMessageListActivityMembersInjector(presenterProvider, myMessageListAdapterProvider);
  }

  @Override
  public void injectMembers(MyMessageListActivity instance) {
    // The presenter field is set through the shared helper, so only the adapter needs an injector
    // here.
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
    injectMyMessageListAdapter(instance, myMessageListAdapterProvider.get());
  }

  /**
   * Must name the exact field assigned below.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.MyMessageListActivity.myMessageListAdapter")
  public static void injectMyMessageListAdapter(MyMessageListActivity instance,
      MyMessageAdapter myMessageListAdapter) {
    instance.myMessageListAdapter = myMessageListAdapter;
  }
}
