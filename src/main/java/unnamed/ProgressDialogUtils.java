package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One horizontal progress dialog at a time, for the download of an update.
 */
public class ProgressDialogUtils {
    public static ProgressDialog progressDialog;

    /** Shows a horizontal progress dialog (0 to 100) with the given title. */
    public static void show(Context context, String title, boolean cancelable) {
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setTitle(title);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void setProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
