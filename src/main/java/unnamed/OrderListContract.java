package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultOrderListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of "my orders" (OrderListPresenter, OrderListModel, OrderListActivity). OrderListView
 * is what the list adapter needs of the screen.
 */
public interface OrderListContract {
    interface OrderListView extends ActivityView {
    }

    interface View extends OrderListView {
        default void showLoading() {
        }

        void showVipList(List<ResultVipBean> vipList);

        void onFinish();

        void setErrorPageVisible(boolean visible);

        void payOrder(String orderId);

        /**
         * payInfo is the Alipay order string, or the WeChat pay parameters as JSON.
         */
        void startPay(String payInfo);
    }

    interface Model extends BaseModel2 {
        Observable<BaseResp> deleteOrder(String id);

        Observable<BaseResp> cancelOrder(String id);

        Observable<Resp<ResultOrderListBean>> queryPayLogs(int page);

        String getToken();

        User getUser();

        Observable<Resp<String>> payByAlipay(String orderCode);

        Observable<Resp<HashMap<String, String>>> payByWechat(String orderId);
    }
}
