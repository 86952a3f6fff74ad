package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultVipBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVipInfoBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the simulation exam entry screen: the VIP check before the exam starts, and the
 * inline VIP purchase (plans, order, pay parameters).
 */
public interface SimulationTestMainContract {
    interface View extends ActivityView {
        /**
         * The VIP check passed; the exam starts.
         */
        void start();

        void showVipDialog();

        void onVipListLoaded(List<ResultVipBean> vipList);

        /**
         * The order was created; the screen asks for the pay parameters of the chosen channel.
         */
        void requestPayOrder(String orderNo);

        void startPay(String payInfo);
    }

    interface Model extends VipContract.Model {
        Observable<Resp<ResultVipInfoBean>> getVipInfo(String kskm);

        void logout(boolean isValid);

        void setUser(User user);
    }
}
