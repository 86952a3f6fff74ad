/*
 * Dagger-style factory for OrderListAdapter: get() takes an order-list view and a list of order
 * records from its providers and passes both to provideOrderList, which constructs a new adapter
 * on each call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;

import java.util.List;

public final class OrderRecordsFactory implements Factory<OrderListAdapter> {
    /**
     * The wildcard lets a provider of any OrderListView subtype supply the view.
     */
    public final Provider<? extends OrderListContract.OrderListView> moduleProvider;
    public final Provider<List<ResultOrderListBean.RecordsBean>> recordsProvider;

    public OrderRecordsFactory(Provider<? extends OrderListContract.OrderListView> moduleProvider, Provider<List<ResultOrderListBean.RecordsBean>> recordsProvider) {
        this.moduleProvider = moduleProvider;
        this.recordsProvider = recordsProvider;
    }

    public static OrderRecordsFactory create(Provider<? extends OrderListContract.OrderListView> moduleProvider, Provider<List<ResultOrderListBean.RecordsBean>> recordsProvider) {
        return new OrderRecordsFactory(moduleProvider, recordsProvider);
    }

    public static OrderListAdapter provideOrderList(OrderListContract.OrderListView view, List<ResultOrderListBean.RecordsBean> records) {
        // A constructor result cannot be null, so this check keeps the shape of a provides method
        // and does not throw here.
        return Preconditions.checkNotNull(new OrderListAdapter(view, records), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderListAdapter get() {
        return provideOrderList(moduleProvider.get(), recordsProvider.get());
    }
}
