/*
 * Steps ShareHelper.shareStyle down by one when the left arrow is tapped, then has the dialog
 * listener clamp it and redraw.
 */
package unnamed;

import android.view.View;

public class DecrementClickListener implements View.OnClickListener {

    public final ShareDialogListener listener;

    public DecrementClickListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareStyle--;
        ShareDialogListener.refresh(DecrementClickListener.this.listener);
    }
}
