/* Stand-in for MarqueeView (com.sunfusheng.marqueeview), not served: only what this app calls. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows the given lines one at a time, flipping to the next every few seconds. */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flip interval is fixed at 3000 ms in this stub; the library reads its interval, text
        // size, colour and gravity from the view's layout attributes, which are ignored here.
        setFlipInterval(INTERVAL);
    }

    public void startWithList(List<? extends CharSequence> messages, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (CharSequence message : messages) {
            TextView tv = new TextView(getContext());
            tv.setText(message);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv);
        }
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        if (messages.size() > 1) {
            startFlipping();
        }
    }
}
