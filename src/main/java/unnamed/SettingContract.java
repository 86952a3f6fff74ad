package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultVersionInfoBean;

import io.reactivex.Observable;

/**
 * Contract of the settings screen: version check, local logout and sending a feedback text.
 */
public interface SettingContract {
    interface View extends ActivityView {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultVersionInfoBean>> checkVersion(String appVersionNo);

        Observable<BaseResp> feedback(String content);

        void logout(boolean isValid);

        void setUser(User user);

        String getToken();
    }
}
