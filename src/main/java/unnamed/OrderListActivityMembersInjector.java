/*
 * Fills an OrderListActivity's injected fields: the presenter through the base activity's injector
 * and the adapter directly. create and the static inject method let injection components reuse the
 * same steps with supplied values.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.edu.dzxc.mvp.presenter.OrderListPresenter;
import com.edu.dzxc.mvp.ui.activity.OrderListActivity;

public final class OrderListActivityMembersInjector implements MembersInjector<OrderListActivity> {
    public final Provider<OrderListPresenter> presenter;
    public final Provider<OrderListAdapter> adapter;

    public OrderListActivityMembersInjector(Provider<OrderListPresenter> provider2, Provider<OrderListAdapter> provider22) {
        this.presenter = provider2;
        this.adapter = provider22;
    }

    public static MembersInjector<OrderListActivity> create(Provider<OrderListPresenter> provider2, Provider<OrderListAdapter> provider22) {
        return new OrderListActivityMembersInjector(provider2, provider22);
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.OrderListActivity.adapter")
    public static void injectOrderListAdapter(OrderListActivity orderListActivity, OrderListAdapter orderListAdapter) {
        // Direct assignment from this package needs the adapter field to be accessible here, for
        // example public.
        orderListActivity.adapter = orderListAdapter;
    }

    @Override
    public void injectMembers(OrderListActivity orderListActivity) {
        // Each provider's get() is called once per injection; whether the same instance comes back
        // depends on the provider.
        BaseActivity_MembersInjector.injectMPresenter(orderListActivity, this.presenter.get());
        injectOrderListAdapter(orderListActivity, this.adapter.get());
    }
}
