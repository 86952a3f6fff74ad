package unnamed;

import com.edu.dzxc.mvp.presenter.OrderListPresenter;
import com.edu.dzxc.mvp.ui.activity.OrderListActivity;

public final class OrderListActivityMembersInjector implements MembersInjector<OrderListActivity> {
    public final Provider2<OrderListPresenter> presenter;
    public final Provider2<OrderListAdapter> adapter;

    public OrderListActivityMembersInjector(Provider2<OrderListPresenter> provider2, Provider2<OrderListAdapter> provider22) {
        this.presenter = provider2;
        this.adapter = provider22;
    }

    public static MembersInjector<OrderListActivity> create(Provider2<OrderListPresenter> provider2, Provider2<OrderListAdapter> provider22) {
        return new OrderListActivityMembersInjector(provider2, provider22);
    }

    /**
     * Assigns the activity's adapter field directly, so that field must stay accessible from this
     * class.
     */
    @InjectedField("com.edu.dzxc.mvp.ui.activity.OrderListActivity.orderListAdapter")
    public static void injectOrderListAdapter(OrderListActivity orderListActivity, OrderListAdapter orderListAdapter) {
        orderListActivity.adapter = orderListAdapter;
    }

    @Override
    public void injectMembers(OrderListActivity orderListActivity) {
        // The presenter goes through the shared AnswerMembers helper, and its provider value is
        // cast to OrderListPresenter first.
        AnswerMembers.injectPresenter(orderListActivity, (OrderListPresenter) this.presenter.get());
        injectOrderListAdapter(orderListActivity, this.adapter.get());
    }
}
