/*
 * Defines what the change-phone screens share with their model. The view gets upload results,
 * logout handling and navigation callbacks. The model exposes the network calls as Observables and
 * keeps the token, the validity flag and the user.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * 更换手机号 / 更换驾校代理人手机号
 */
public interface ChangeUserPhoneContract {

    /**
     * Implemented by ChangeUserPhoneActivity, ChangeUserPhoneAuthActivity and
     * ChangeUserPhoneMenuActivity; only the auth screen uploads images.
     */
    interface View extends ActivityView {

        /**
         * Empty by default, so screens that never upload an image need not override it.
         */
        default void onImageUploaded(String url) {

        }

        /**
         * A logged-out response leads to the login prompt.
         */
        default void onLogout() {
            // Delegates to onOneKeyClick, so a screen that overrides that method also changes what
            // happens on logout.
            onOneKeyClick();
        }

        void launchActivity(@NonNull Intent intent);

        void killMyself();
    }

    interface Model extends BaseModel2 {

        /**
         * Takes eight String arguments in this fixed order; swapping two of them still compiles.
         */
        Observable<BaseResp> addChangePhoneSchoolAuth(String authUserAvatar, String businessCertificate, String businessLicense,
                                                      String commitmentLetter, String drivingSchoolId, String identityCardA,
                                                      String identityCardB, String phone);

        Observable<Resp<String>> uploadImage(String path);

        Observable<BaseResp> sendChangeInfoCode(String phone);

        Observable<Resp<Boolean>> checkSchoolAuth(String id);

        Observable<BaseResp> changeAgentPhone(String oldPhone, String code);

        Observable<BaseResp> modifyPhone(String phone, String code);

        String getToken();

        /**
         * Paired with setUser, so the model can update the stored session after a phone change.
         */
        void setValid(boolean flag);

        void setUser(User user);
    }
}
