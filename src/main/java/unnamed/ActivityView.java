/*
 * Defines a screen contract where only showMessage must be implemented and every other method has
 * a default, most of them doing nothing. getActivity defaults to null, so the login defaults stay
 * inert until an implementer returns a real activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.ui.activity.LoginActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public interface ActivityView {

    /**
     * Screens that are no BaseLoginActivity open the code login screen (LoginActivity) from their
     * activity; without one nothing opens.
     */
    default void startLogin(boolean isCodeLogin) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    void showMessage(@NonNull String message);

    default void hideLoading() {

    }

    default void onError2() {

    }

    default void onComplete2() {

    }

    default Activity getActivity() {

        return null;
    }

    /**
     * Always passes true, although the default startLogin ignores the flag.
     */
    default void onOneKeyClick() {
        startLogin(true);
    }

    default void setRefreshing(boolean isRefreshing) {

    }

    default void onLoginSuccess(boolean isNewUser) {

    }





    default void handleIntent(@NonNull Intent intent){
        // Fails fast on a null intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
