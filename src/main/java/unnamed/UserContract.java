/*
 * Declares the view callback for a login result and the data contract for the current user: get
 * and set it, log in, check a phone, and report whether someone is logged in.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

public interface UserContract {

    interface UserView extends ActivityView {

        void onLoginResult(boolean success);

    }

    interface UserPresenterContract extends BaseModel2 {

        User getUser();

        void setUser(User user);

        /**
         * The reply wraps the User, and the first flag and the device token are passed along with
         * the credentials.
         */
        Observable<Resp<User>> login(String phone, String password, String validCode, boolean first, String deviceToken);

        /**
         * Takes the phone together with a validation code and replies with a wrapped Boolean.
         */
        Observable<Resp<Boolean>> checkPhone(String phone, String validCode);

        boolean isLoggedIn();

    }
}
