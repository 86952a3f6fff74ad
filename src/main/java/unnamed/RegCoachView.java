package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolUserBean;

import io.reactivex.Observable;

/**
 * Contract of the screens driven by RegUserPresenter: coach and school registration
 * (RegCoachActivity, RegSchoolActivity) and account security (AccountSecurityActivity).
 */
public interface RegCoachView {
    /**
     * The presenter's view. A screen that does not ask for one of the answers keeps its no-op.
     */
    interface View2 extends ActivityView {
        /**
         * The phone number registered for the school that was looked up (null if none).
         */
        default void openChangePhone(String phone) {
        }

        /**
         * The answer of the user-VIP check.
         */
        default void setLoginEnabled(boolean enabled) {
        }

        /**
         * The URL of the uploaded picture.
         */
        default void showImageUrl(String url) {
        }
    }

    /**
     * The coach registration screen.
     */
    interface View extends View2 {
        void submit(boolean login);
    }

    interface Model extends BaseModel2 {
        User getUser();

        void setUser(User user);

        boolean isLoggedIn();

        Observable<Resp<String>> uploadImage(String path);

        Observable<Resp<ResultLoginBean>> updateCoachData(String schoolId, String teachLicence);

        Observable<Resp<ResultLoginBean>> updateSchoolData(String schoolId, String businessLicense);

        Observable<Resp<ResultSchoolUserBean>> querySchoolAgent(String type);

        Observable<Resp<Boolean>> queryUserVip(String zjcx, String kskm);
    }
}
