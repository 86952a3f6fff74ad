package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * The settings screen: logging out. The model supplies the token, the user, the valid flag and
 * the logout request.
 */
public interface UserContract2 {
    interface Model extends BaseModel2 {
        String getToken();

        void setUser(User user);

        void setLoading(boolean loading);

        Observable<BaseResp> requestData(String token);

    }

    interface View extends ActivityView {
    }

    /** The name the settings screen implements; the same view. */
    interface Presenter extends View {
    }

}
