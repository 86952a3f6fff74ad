package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

/**
 * Contract of the profile screens driven by PersonInfoPresenter (PersonInfoActivity, EditNameActivity).
 */
public interface PersonInfoContract {
    interface View extends ActivityView {
        /**
         * The uploaded avatar's URL. EditNameActivity uploads no avatar and keeps this no-op.
         */
        default void onUploadAvatarSuccess(String avatar) {
        }

        void onUpdateUserSuccess(User user);
    }

    /**
     * EditNameActivity's view: a View that also shows input errors.
     */
    interface View2 extends View {
        void showError(String message);
    }

    interface Model extends BaseModel2 {
        User getUser();

        void setUser(User user);

        void updateSession(boolean isSessionValid);

        Observable<Resp<String>> uploadImage(String path);

        Observable<Resp<User>> updateUserInfo(String imgUrl, String userName, String birthDay);
    }
}
