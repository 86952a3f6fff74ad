package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the VIP purchase screens: products, buyer names, the VIP order and the pay
 * parameters of both pay channels.
 */
public interface VipContract {
    interface View2 extends ActivityView {
        /**
         * The order was created; the screen asks for the pay parameters of the chosen channel.
         */
        void showMessage3(String orderId);

        void showVipList(List<ResultVipBean> vipList);

        void showVipUsers(List<String> users);

        /**
         * The pay parameters (Alipay order string, or WeChat Pay fields as JSON) to start paying.
         */
        void showError(String payInfo);
    }

    interface Model extends BaseModel2 {
        Observable<Resp<List<ResultVipBean>>> getVipProducts(String moduleType, String licenseType);

        Observable<Resp<List<ResultVipBean>>> getVipList(String kskm);

        Observable<Resp<List<String>>> getTags(String kskm, String licenseType);

        Observable<Resp<String>> addVipOrder(String id);

        Observable<Resp<HashMap<String, String>>> payByWechat(String orderId);

        Observable<Resp<String>> payByAlipay(String orderId);

        Observable<BaseResp> submitFeedback(String json);

        User getUser();

        String getToken();
    }
}
