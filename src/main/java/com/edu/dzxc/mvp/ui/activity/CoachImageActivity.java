/*
 * Shows a coach's media list, with its kind picked by the "title" extra: the three image titles
 * get a three-column picture grid, and the video title gets a vertical list where tapping a row
 * plays it inline in one shared VideoView. initData copies the extras, builds the player and
 * controller, and wires the list; playAtPosition moves the player into the tapped row's container.
 * currentPosition tracks the playing row and pendingPosition the row to replay, so onPause
 * releases playback and onResume replays the pending row. Players are registered under the tag
 * "community", which onDestroy releases.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.CoachImagePresenter;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoachImageComponent;
import unnamed.CoachImageContract;
import unnamed.ImageAdapter;
import unnamed.VideoAdapter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class CoachImageActivity extends BaseActivity<CoachImagePresenter> implements CoachImageContract.View2 {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    public FrameLayout frameLayout;

    public ImageAdapter imageAdapter;
    public StandardVideoController videoController;
    public VideoView videoView;
    public TitleView titleView;
    public String title;

    //图片集合
    public ArrayList<String> imageUrls = new ArrayList<String>();

    //视频集合
    public ArrayList<String> videoUrls = new ArrayList<String>();

    public LinearLayoutManager layoutManager;
    public VideoAdapter videoAdapter;

    //等待播放的视频位置
    public int pendingPosition =-1;
    //当前播放的视频位置
    public int currentPosition =-1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing title closes the activity below, but both list extras are still read first.
        title  =  getIntent().getStringExtra("title");
        //图片列表
        ArrayList<String> images = (ArrayList<String>) getIntent().getSerializableExtra("imgList");
        // Only a non-empty list replaces the contents, so a null or empty extra leaves imageUrls
        // empty.
        if (images!=null && images.size()>0){
           this.imageUrls.clear();
           this.imageUrls.addAll(images);
        }

        //视频列表
        ArrayList<String> videos = (ArrayList<String>) getIntent().getSerializableExtra("videoList");
        if (videos!=null && videos.size()>0){
            this.videoUrls.clear();
            this.videoUrls.addAll(videos);
        }

        // Without a title there is no list type to pick, so the activity closes before any player
        // is built.
        if(title==null){
            finish();
            return;
        }

        // This player and controller serve the image titles; the video title below replaces both
        // with its own instances.
        videoView = new VideoView(getActivity());
        // Detaching on idle keeps a stopped player from staying inside the container it last
        // played in.
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int state) {
                //进入空闲状态时从父布局移除
                if (state == VideoView.STATE_IDLE) {
                    removeViewFormParent(videoView);
                }
            }
        });

        videoController = new StandardVideoController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new CompleteView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));

        titleView = new TitleView(getActivity());
        videoController.addControlComponent(titleView);

        VodControlView vodControlView = new VodControlView(getActivity());
        videoController.addControlComponent(vodControlView);
        // Lets the controller change screen orientation; releaseVideo later forces portrait back.
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);

        // A title matching no case gets no layout manager or adapter, so the list stays empty.
        switch (title){
            case "驾校环境":
            case "驾校宣传图":
            case "教学环境":
                // Three cells per row, so seven images fill two full rows and one cell of a third.
                rvList.setLayoutManager(new GridLayoutManager(this,3));
                imageAdapter = new ImageAdapter(this, imageUrls ,-1);
                rvList.setAdapter(imageAdapter);

                break;
            case "教学视频":
                // This player's idle listener also records the row that was playing, so
                // resumePlayback can restart it.
                videoView = new VideoView(getActivity());
                videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int state) {
                        //进入空闲状态时从父布局移除，并重置播放位置
                        if (state == VideoView.STATE_IDLE) {
                            removeViewFormParent(videoView);
                            // Copy before clearing: if row 3 goes idle, pendingPosition becomes 3
                            // and currentPosition -1, so playAtPosition(3) is not skipped as
                            // already playing.
                            pendingPosition=currentPosition;
                            currentPosition=-1;
                        }
                    }
                });

                // No VodControlView is added to this controller, unlike the one built above.
                videoController = new PortraitWhenFullScreenController(getActivity());
                videoController.addControlComponent(new ErrorView(getActivity()));
                videoController.addControlComponent(new CompleteView(getActivity()));
                videoController.addControlComponent(new GestureView(getActivity()));

                titleView = new TitleView(getActivity());
                videoController.addControlComponent(titleView);

                videoController.setEnableOrientation(true);
                videoView.setVideoController(videoController);

                // playAtPosition finds row views through this manager, so it must be set before
                // any row is tapped.
                layoutManager = new LinearLayoutManager(this);
                rvList.setLayoutManager(layoutManager);
                videoAdapter = new VideoAdapter(this, imageUrls ,-1);
                rvList.setAdapter(videoAdapter);

                // Only the row index is used; the PrepareView argument is ignored.
                videoAdapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(PrepareView v, int position) {
                        playAtPosition(position);
                    }
                });
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_coach_image;
    }

    /**
     * Only a FrameLayout parent is detached; a null view, an unparented view or another parent
     * type are left as they are.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CoachImageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player that playAtPosition registered under "community".
        VideoViewManager.instance().releaseByTag("community");
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
       finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released rather than paused, so onResume restarts it through
        // pendingPosition.
        pauseVideo();
    }

    public void pauseVideo(){
        releaseVideo();
    }

    /**
     * Stops the player, leaves full screen, restores portrait and marks no row as playing;
     * playAtPosition calls it before switching rows.
     */
    public final void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // Portrait is requested only when another orientation is currently requested.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Reset after release(), so playAtPosition no longer treats the old row as playing.
        currentPosition = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the row saved when the player last went idle, if there is one.
        resumePlayback();
        TextView title_tv = this.findViewById(R.id.toolbar_title);
        title_tv.setText(title);
    }

    /**
     * 恢复播放
     */
    public void resumePlayback(){
        // -1 means no row has been saved by the idle listener, so nothing replays.
        if(pendingPosition==-1){
            return;
        }

        int hasPendingPosition = pendingPosition;
        playAtPosition(hasPendingPosition);
    }

    /**
     * 播放一个视频
     */
    public void playAtPosition(int position){
        // Tapping the playing row again does nothing: if row 4 plays and row 4 is tapped, playback
        // keeps running.
        if (currentPosition==position){
            return;
        }

        //如果之中已经播放了
        if (currentPosition !=-1) {
           // Switching rows, e.g. from 2 to 5, first releases row 2 and resets currentPosition to
           // -1.
           releaseVideo();
        }

        // Throws if position is beyond the end of videoUrls.
        videoView.setUrl(videoUrls.get(position));
        View itemView = layoutManager.findViewByPosition(position);
        // A row without a laid-out view stops here: the url is set, but nothing starts and
        // currentPosition is unchanged.
        if (itemView == null) return;
        // The holder is read from the row view's tag, so VideoAdapter's rows must carry their
        // VideoHolder there.
        VideoAdapter.VideoHolder viewHolder = (VideoAdapter.VideoHolder) itemView.getTag();
        //把列表中预置的PrepareView添加到控制器中
        videoController.addControlComponent(viewHolder.prepareView, true);
        // A view can have only one parent, so the player leaves its previous row's container
        // first.
        removeViewFormParent(videoView);

        // Index 0 places the player beneath the container's other children.
        viewHolder.playerContainer.addView(videoView, 0);
        //播放之前将VideoView添加到VideoViewManager
        VideoViewManager.instance().add(videoView, "community");
        // Starts only after registration under "community", so onDestroy's releaseByTag reaches
        // it.
        videoView.start();

        // Set last, after every early return, so it names only a row that actually started.
        currentPosition =position;
    }


    @Override
    public void addImages(List<String> strings){
        // Appends to the grid's list and redraws it entirely; imageAdapter is created only for the
        // three image titles.
        imageUrls.addAll(strings);
        imageAdapter.notifyDataSetChanged();
    }

}
