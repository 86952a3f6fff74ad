/*
 * A dialog that cannot be cancelled, 85% of the width, showing a message below an image driven by
 * the loading animator. The message is set when the views initialize and can be changed later with
 * setMsg.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.dzxc.R;

public class LoadingDialog extends BaseDialog<LoadingDialog> {
    public TextView titleView;
    public String msg;

    public LoadingDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    public View createContentView() {
        setWidthRatio(0.85f);
        View inflate = View.inflate(getContext(), R.layout.dialog_load, null);
        titleView = inflate.findViewById(R.id.tv);
        setCancelable(false);
        // Loaded with the application context, and attached to img_anim only when the in-animation
        // runs its setAnimation.
        final ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext().getApplicationContext(), R.animator.loading);
        setInAnimator(new BaseAnimation() {
            @Override
            public void setAnimation(View parentView) {
                ImageView animImg = parentView.findViewById(R.id.img_anim);
                animator.setTarget(animImg);
                animatorSet.playTogether(animator);
            }
        }.duration(10000));
        return inflate;
    }

    @Override
    public void initViews() {
        // Relies on createContentView having run first, since that is where titleView is assigned.
        titleView.setText(msg);
    }

    /**
     * Changes only the shown text, and only once createContentView has set titleView. The msg field keeps
     * the value given to the constructor.
     */
    public void setMsg(String msg) {
        if (titleView != null) {
            titleView.setText(msg);
        }
    }
}
