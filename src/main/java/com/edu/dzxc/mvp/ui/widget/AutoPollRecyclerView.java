package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls itself slowly once start() is called, starting over when it reaches
 * the end. A touch pauses the scrolling and lifting the finger resumes it; stop() ends it.
 */
public class AutoPollRecyclerView extends RecyclerView {
    /** Delay between two steps, about one frame. */
    private static final long POLL_DELAY_MS = 16;
    /** Pixels moved at each step, along both axes; the layout manager uses the one it scrolls. */
    private static final int POLL_STEP_PX = 2;

    private boolean running;
    private boolean canRun;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                if (!canScrollHorizontally(1) && !canScrollVertically(1)) {
                    // At the end: go back to the first item and go on from there.
                    scrollToPosition(0);
                } else {
                    scrollBy(POLL_STEP_PX, POLL_STEP_PX);
                }
                postDelayed(this, POLL_DELAY_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Starts (or restarts) the scrolling. */
    public void start() {
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(pollTask, POLL_DELAY_MS);
    }

    /** Ends the scrolling; a later touch does not resume it. */
    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Seen here rather than in onTouchEvent, so a touch on an item view also pauses.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    // Paused only: canRun stays set so the finger lifting resumes.
                    running = false;
                    removeCallbacks(pollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun && !running) {
                    running = true;
                    postDelayed(pollTask, POLL_DELAY_MS);
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (canRun && !running) {
            running = true;
            postDelayed(pollTask, POLL_DELAY_MS);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(pollTask);
        running = false;
        super.onDetachedFromWindow();
    }
}
