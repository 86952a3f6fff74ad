/*
 * Defines what the old-phone check screen shares with its model. The view can start another
 * activity and close itself. The model sends and checks SMS codes and holds the token, the
 * validity flag and the user.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * 验证原手机号
 */
public interface CheckUserPhoneContract {

    interface View extends ActivityView {

        void launchActivity(@NonNull Intent intent);

        void killMyself();
    }

    interface Model extends BaseModel2 {

        Observable<BaseResp> sendVerifyCode(String phone);

        Observable<BaseResp> verifyUserPhone(String phone, String code);

        Observable<BaseResp> checkOldPhoneSmsCode(String phone, String code);

        String getToken();

        void setValid(boolean flag);

        void setUser(User user);
    }
}
