/*
 * Switches a video player between full screen and inline by locking the hosting activity to
 * landscape or portrait, rather than following device rotation. It adds a standard VOD control bar
 * whose full-screen button toggles that orientation, and a tap on the inline player enters full
 * screen. After each state change or toggle, it pads the controller away from a display cutout on
 * the side the orientation puts it.
 */
package com.edu.dzxc.mvp.ui.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.dzxc.R;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;

public class PortraitWhenFullScreenController extends StandardVideoController {

    public View fullScreenButton;

    public PortraitWhenFullScreenController(@NonNull Context context) {
        this(context, null);
    }

    public PortraitWhenFullScreenController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitWhenFullScreenController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        // The listener is removed after the base class has set things up, so rotating the device
        // does not drive full screen.
        super.setMediaPlayer(mediaPlayer);
        //不需要监听设备方向
        mOrientationHelper.setOnOrientationChangeListener(null);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // In the state matched here the button is deselected; every other state hides the
        // controls. The cutout padding is refreshed either way.
        switch (playerState) {
            // 全屏状态
            case 11:
                fullScreenButton.setSelected(false);

                break;
            default: {
                hide();
            }
        }

        adjustCutoutPadding();
    }

    /**
     * Does nothing without an activity or a cutout. Portrait puts the cutout height on top and
     * landscape on the left, so 80 px becomes top padding 80 in portrait; other orientations keep
     * the current padding.
     */
    public final void adjustCutoutPadding() {
        if (mActivity == null || !hasCutout())
            return;

        int orientation = mActivity.getRequestedOrientation();
        int cutHeight = getCutoutHeight();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setPadding(0, cutHeight, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setPadding(cutHeight, 0, 0, 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The bar's bottom progress is turned off and its full-screen button routed here before
        // the bar is registered, so clicks go through the orientation toggle.
        VodControlView view = new VodControlView(getContext());
        view.showBottomProgress(false);
        fullScreenButton = view.findViewById(R.id.fullscreen);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        addControlComponent(view);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A tap on the inline player enters full screen; in full screen, taps show or hide the
        // controls. The tap is consumed either way.
        if (!mControlWrapper.isFullScreen()) {
            mControlWrapper.startFullScreen();
            return true;
        }

        mControlWrapper.toggleShowState();
        return true;
    }

    @Override
    public void toggleFullScreen() {
        if (mActivity == null) return;
        //通过Activity的固定方向来设置全屏和非全屏
        int orientation = mActivity.getRequestedOrientation();
        // The orientation is read before it changes, so landscape goes to portrait and any other
        // value goes to landscape. The button ends up selected exactly when landscape was
        // requested, so starting from portrait it is selected. The padding step then reads the new
        // orientation.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        fullScreenButton.setSelected(orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        adjustCutoutPadding();
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id; the thumbnail and replay buttons also enter full
        // screen right after playback starts.
        int id = view.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.lock) {
            mControlWrapper.toggleLockState();
        } else if (id == R.id.iv_play) {
            togglePlay();
        } else if (id == R.id.back) {
            stopFullScreen();
        } else if (id == R.id.thumb) {
            mControlWrapper.start();
            mControlWrapper.startFullScreen();
        } else if (id == R.id.iv_replay) {
            mControlWrapper.replay(true);
            mControlWrapper.startFullScreen();
        }
    }
}
