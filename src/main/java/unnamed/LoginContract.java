package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

public interface LoginContract {
  interface Model extends BaseModel2 {
    /**
     * Both fetchLoginInfo overloads override BaseModel2 and here declare the login result as their
     * payload.
     */
    @Override
    Observable<Resp<ResultLoginBean>> fetchLoginInfo();

    /**
     * Yields only a base response; the login payload comes from login().
     */
    Observable<BaseResp> requestVerifyCode(String phone);

    Observable<Resp<ResultLoginBean>> login(String phone, String verifyCode);

    @Override
    Observable<Resp<ResultLoginBean>> fetchLoginInfo(String phone);

    User getUser();

    void setUser(User user);

    boolean hasUser();

    void saveAccount(String account);

    void setRememberMe(boolean rememberMe);

    boolean isRememberMe();
  }

  interface View2 extends ActivityView {
    void showLoading(boolean isLoading);
    void showMessage4(String message);

  }
}
