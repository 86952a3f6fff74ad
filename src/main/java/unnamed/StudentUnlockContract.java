package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import io.reactivex.Observable;

/**
 * Contract of the student unlock screen: look a student up by phone, then unlock them.
 */
public interface StudentUnlockContract {
    interface View extends ActivityView {
        void showUserInfo(User user);

        void onUnlockSuccess();
    }

    /**
     * The name the presenter factory takes; the same view.
     */
    interface View2 extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<User>> getUserByPhone(String phone);

        Observable<Resp<ResultLoginBean>> getLoginByPhone(String phone);
    }
}
