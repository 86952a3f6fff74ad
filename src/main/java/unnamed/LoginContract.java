/*
 * Contract for the login screens. The Model declares RxJava calls for guest users, verification
 * codes and phone login. It also has synchronous accessors for the stored user, account, guest
 * flag and remember-me setting. View adds a loading toggle to ActivityView, and View2 extends View
 * with one more message callback.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;

import io.reactivex.Observable;

public interface LoginContract {
  interface Model extends BaseModel2 {
    /**
     * Both login overloads override BaseModel2 and here declare the login result as their
     * payload.
     */
    @Override
    Observable<Resp<ResultLoginBean>> addGuestUser();

    Observable<BaseResp> requestVerifyCode(String phone);

    Observable<Resp<ResultLoginBean>> login(String phone, String verifyCode);

    @Override
    Observable<Resp<ResultLoginBean>> loginOneStep(String phone);

    User getUser();

    void setUser(User user);

    boolean hasUser();

    void saveAccount(String account);

    void setGuest(boolean isGuest);

    boolean isRememberMe();
  }

  interface View extends ActivityView {
    void showLoading(boolean isLoading);
  }

  interface View2 extends View {
    void showMessage4(String message);

  }
}
