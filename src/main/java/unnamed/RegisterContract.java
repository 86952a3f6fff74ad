/*
 * The registration view adds no methods of its own. The model sends a verification code, creates
 * the user, and lists areas and driving types as lists of string maps; its setters let the
 * presenter record a token, a guest flag and a user.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Contract of the registration screens (RegisterActivity, RegisterFragment / RegisterPresenter).
 */
public interface RegisterContract {
    /**
     * The presenter's view.
     */
    interface View2 extends ActivityView {
    }

    /**
     * The view RegisterFragment and the component use.
     */
    interface View extends View2 {
    }

    interface Model extends BaseModel2 {
        Observable<BaseResp> sendRegisterCode(String phoneNumber);

        /**
         * All four parameters are Strings, so callers must keep the order phone number, city,
         * zjcx, code; the compiler will not catch a swap.
         */
        Observable<Resp<ResultLoginBean>> addUser(String phoneNumber, String driveCity, String zjcx, String code);

        Observable<Resp<List<Map<String, String>>>> queryAreas();

        Observable<Resp<List<Map<String, String>>>> queryDrivingTypes();

        void setToken(String token);

        void setGuest(boolean isGuest);

        void setUser(User user);
    }
}
