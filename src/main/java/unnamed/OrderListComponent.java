/*
 * Injects OrderListActivity. Its Builder takes the app component and the screen's View, and build
 * returns the component.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.OrderListActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The order list screen.
 */
public interface OrderListComponent {

    void inject(OrderListActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(OrderListContract.View view);

        OrderListComponent build();
    }
}
