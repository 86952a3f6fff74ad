/*
 * Plays one shared VideoView inside the list item at a given adapter position, moving that view
 * between item containers as playback changes. startPlayback releases any current playback, puts
 * the player into the item's container and starts it, while releaseVideo stops it and forces
 * portrait. The idle-state listener set up in initVideoView detaches the player and records the
 * last played position, which onResume uses to restart playback. initVideoView must run before any
 * playback method, since they all use videoView and controller.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.mvp.IPresenter;

import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public abstract class CommunityVideoFragment<P extends IPresenter> extends LoginRedirectFragment<P> implements ActivityView {
    public VideoView videoView;
    public CommunityMessageAdapter adapter;
    public StandardVideoController controller;
    public TitleView titleView;
    public LinearLayoutManager layoutManager;
    /**
     * Adapter position now playing, or -1 when nothing plays.
     */
    public int playingPosition = -1;
    /**
     * Position that was playing when the player last went idle, used for resuming; -1 until
     * something has played.
     */
    public int lastPosition = -1;

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    public void resumeVideo() {
        if (lastPosition == -1) {
            return;
        }
        // Resumes only while the hosting MainActivity reports currentTab 1.
        if (((MainActivity) getActivity()).currentTab != 1) {
            return;
        }
        startPlayback(lastPosition);
    }

    public void startPlayback(int position) {
        // Asking for the position already playing does nothing, so repeated calls do not restart
        // the video.
        if (playingPosition == position) {
            return;
        }
        if (playingPosition != -1) {
            releaseVideo();
        }

        if (adapter.getItem(position) == null) {
            return;
        }
        videoView.setUrl(adapter.getItem(position).video);
        // Only a laid-out item can host the player; with no view at this position nothing starts
        // and playingPosition keeps its value.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        // Relies on the item view's tag holding its MessageViewHolder.
        CommunityMessageAdapter.MessageViewHolder holder = (CommunityMessageAdapter.MessageViewHolder) itemView.getTag();
        controller.addControlComponent(holder.prepareView, true);
        detachFromParent(videoView);
        // Index 0 places the player beneath the item's other children in the container.
        holder.playerContainer.addView(videoView, 0);
        // Registered under the "community" tag so onDetach can release it with releaseByTag.
        VideoViewManager.instance().add(videoView, "community");
        videoView.start();
        playingPosition = position;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    public void pauseVideo() {
        releaseVideo();
    }

    public void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // Full-screen playback may have rotated the activity, so releasing returns it to portrait.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    /**
     * Only a FrameLayout parent gives up the view; under any other parent it stays attached.
     */
    public void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) viewParent;
            frameLayout.removeView(view);
        }
    }

    public void initVideoView() {
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_IDLE) {
                    detachFromParent(videoView);
                    // Keeps the position that was playing so a later resumeVideo can start it
                    // again.
                    lastPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        controller = new PortraitWhenFullScreenController(getActivity());
        controller.addControlComponent(new ErrorView(getActivity()));
        controller.addControlComponent(new CompleteView(getActivity()));
        controller.addControlComponent(new GestureView(getActivity()));
        titleView = new TitleView(getActivity());
        controller.addControlComponent(titleView);
        controller.setEnableOrientation(true);
        videoView.setVideoController(controller);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        VideoViewManager.instance().releaseByTag("community");
    }
}
