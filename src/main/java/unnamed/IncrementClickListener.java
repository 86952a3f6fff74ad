/*
 * Steps ShareHelper.shareStyle up by one when the right arrow is tapped, then has the dialog
 * listener clamp it and redraw.
 */
package unnamed;

import android.view.View;

public class IncrementClickListener implements View.OnClickListener {
    public final ShareDialogListener listener;

    public IncrementClickListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.shareStyle++;
        ShareDialogListener.refresh(IncrementClickListener.this.listener);
    }
}
