package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.User;

/**
 * View2 supplies the token, the user, the loading state and a request by id.
 */
public interface UserContract2 {
    interface View2 extends IModel {
        String getToken();

        void setUser(User user);

        void setLoading(boolean loading);

        Observable<BaseResp> requestData(String id);

    }

    interface Presenter extends IView {
    }

}
