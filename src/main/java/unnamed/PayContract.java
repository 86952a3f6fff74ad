/*
 * Declares the legacy pay contract. The Model creates orders and fetches Alipay or WeChat payment
 * data as Observables, and the View receives the pay info and the final result as strings.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Order;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Contract of the legacy pay flow: PayPresenter, PayModel and the view it reports to.
 */
public interface PayContract {
    interface View extends ActivityView {
        void showResult(String result);

        void showPayInfo(String payInfo);
    }

    interface Model extends BaseModel2 {
        /**
         * getZfbInfo, generateOrderAndPay and generateOrder take the token, user id, app key and
         * secret as arguments, while payByWechat, addVipOrder and payByAlipay take at most an
         * order id.
         */
        Observable<Resp<String>> getZfbInfo(String token, String userId, String appKey, String appSecret);

        Observable<Resp<HashMap<String, String>>> payByWechat(String orderId);

        Observable<Resp<String>> addVipOrder();

        Observable<Resp<String>> generateOrderAndPay(String token, String userId, String appKey, String appSecret);

        String getToken();

        User getUser();

        Observable<Resp<Order>> generateOrder(String token, String userId, String appKey, String appSecret);

        Observable<Resp<String>> payByAlipay(String orderId);
    }
}
