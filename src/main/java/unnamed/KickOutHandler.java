package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Handles response code "616": the account was logged in on another device, so this session is
 * dropped and the user is told to log in again.
 */
public class KickOutHandler {

    /**
     * Clears the stored token, valid flag and user, as a logout does, then shows a toast. The
     * next guarded action finds no session and asks for login.
     */
    public static void handle(Context context) {
        UserPreferences.getInstance().setToken(null);
        UserPreferences.getInstance().setValid(false);
        UserPreferences.getInstance().setUser(null);
        Toast.makeText(context, "您的账号已在其他设备登录，请重新登录", Toast.LENGTH_LONG).show();
    }
}
