/*
 * Drives the share dialog's picture, title and arrow buttons from the static
 * ShareHelper.shareStyle. When the dialog shows, onShow hides the title and both arrows and wires
 * the arrows to listeners that step the style. For styles 0 to 3 it resets the style to 0 and lays
 * it out. For 4, 5, 6 and any other value it shows one fixed picture and leaves both arrows
 * hidden. updateLayout, reached through refresh after each arrow tap, keeps the style inside 0 to
 * 3 and chooses the picture and the visible arrows.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.edu.dzxc.R;

public class ShareDialogListener implements DialogInterface.OnShowListener {
    public final View titleView;
    public final ImageView centerImage;
    public final View leftButton;
    public final View rightButton;

    public ShareDialogListener(View titleView, View leftButton, View rightButton, ImageView centerImage) {
        this.titleView = titleView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerImage = centerImage;
    }

    public final void updateLayout() {
        // Clamping absorbs a step past either end. For example, left at 0 gives -1, which is set
        // back to 0.
        if (ShareHelper.shareStyle < 0) {
            ShareHelper.shareStyle = 0;
        }
        if (ShareHelper.shareStyle > 3) {
            ShareHelper.shareStyle = 3;
        }
        // The left arrow is hidden at 0 and the right arrow at 3, so in normal use a tap cannot
        // move the style out of range.
        switch (ShareHelper.shareStyle) {
            case 1:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                centerImage.setImageResource(R.drawable.ic_share_center_xy2);
                break;
            case 2:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                centerImage.setImageResource(R.drawable.ic_share_center_xy3);
                break;
            case 3:
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                centerImage.setImageResource(R.drawable.ic_share_center_xy4);
                break;
            default:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                centerImage.setImageResource(R.drawable.ic_share_center_xy1);
                break;
        }
    }

    @Override
    public void onShow(DialogInterface mDialog) {
        titleView.setVisibility(View.INVISIBLE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        leftButton.setOnClickListener(new DecrementClickListener(ShareDialogListener.this));

        rightButton.setOnClickListener(new IncrementClickListener(ShareDialogListener.this));
        // Only styles 0 to 3 call updateLayout, so the arrows appear only for them. The title
        // becomes visible only for style 4.
        switch (ShareHelper.shareStyle) {
            case 0:
            case 1:
            case 2:
            case 3:
                // A dialog opened with any style from 0 to 3 always starts on style 0's picture.
                ShareHelper.shareStyle = 0;
                updateLayout();
                break;
            case 4:
                titleView.setVisibility(View.VISIBLE);
                centerImage.setImageResource(R.drawable.ic_share_center_jskm);
                break;
            case 5:
                centerImage.setImageResource(R.drawable.ic_share_center_jl);
                break;
            case 6:
                centerImage.setImageResource(R.drawable.ic_share_center_jx);
                break;
            default:
                centerImage.setImageResource(R.drawable.ic_share_center);
                break;
        }
    }

    /**
     * Static entry point the arrow listeners use to redraw the dialog after changing the style.
     */
    public static void refresh(ShareDialogListener listener) {
        listener.updateLayout();
    }

}
