package unnamed;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * Contract of the account cancellation (LogoffPresenter, LogoffModel, LogoffActivity): a code is
 * sent to the phone, the code is checked, and the user confirms.
 */
public interface LogoffContract {
    interface CancelAccountView extends ActivityView {
        /**
         * The session has expired on the server: the login prompt.
         */
        default void showLogoutPrompt() {
            onOneKeyClick();
        }

        /**
         * The server asks the user to confirm the cancellation with this message.
         */
        void showConfirmDialog(String msg);

        void showToast(String message);

        /**
         * The presenter's messages go to the screen's toast.
         */
        @Override
        default void showMessage(@NonNull String message) {
            showToast(message);
        }

        void closeActivity();
    }

    interface View extends CancelAccountView {
    }

    interface CancelAccountModel extends BaseModel2 {
        String getToken();

        void setUser(User user);

        void setValid(boolean isValid);

        Observable<BaseResp> sendVerifyCode(String phone);

        Observable<BaseResp> logoutUser(String phone, String code);

        Observable<BaseResp> confirmLogout(String phone, String code);
    }
}
