package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The notice shown while the app asks for the location permission: it says why the permission is
 * needed, and the caller dismisses it once the user has answered.
 */
public class DialogFactory {

    public static AlertDialog create(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("定位权限使用说明")
                .setMessage("用于获取所在地方题库和动态推荐等场景")
                .create();
        dialog.show();
        return dialog;
    }
}
