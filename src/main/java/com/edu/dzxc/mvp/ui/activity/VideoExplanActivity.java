/*
 * Plays one video and lists the other videos of its group in a horizontal row below it. The
 * launching intent supplies the starting video. initVideoPlayer builds the player and its
 * controller and asks the presenter for that video's state. onVideoState stores any saved pause
 * position under the video URL and starts playback, and onVideoDetail fills the list, title and
 * description. Certain play states are reported back through the presenter, and saved positions
 * are read back through the ProgressManager. Tapping a list item swaps the URL and repeats both
 * loads.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoDetailBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoListBean;
import com.edu.dzxc.mvp.model.entity.result.ResultVideoStateBean;
import com.edu.dzxc.mvp.presenter.VideoExplanPresenter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaggerVideoExplanComponent;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import unnamed.VideoContract;
import unnamed.VideoChildAdapter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.ProgressManager;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoExplanActivity extends BaseActivity<VideoExplanPresenter> implements VideoContract.VideoView2 {
    @BindView(R.id.rvVideo)
    public RecyclerView rvVideo;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.tv_video_desc)
    public TextView tvVideoDesc;
    public VideoView videoView;
    public StandardVideoController controller;
    public PrepareView prepareView;
    public ImageView thumbView;
    public TitleView titleView;
    public GestureView gestureView;
    public VodControlView vodControlView;
    public List<ResultVideoListBean.ChildrenBean> videoList = new ArrayList<>();
    /**
     * The video in the player, first set from the "data" extra and replaced on item click. It must
     * be set before initVideoPlayer, which reads its URL and id.
     */
    public ResultVideoListBean.ChildrenBean currentVideo;

    public VideoChildAdapter adapter;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        currentVideo = (ResultVideoListBean.ChildrenBean) getIntent().getSerializableExtra("data");
        rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares videoList, so onVideoDetail updates that list in place and notifies
        // the adapter instead of creating a new one.
        rvVideo.setAdapter(adapter = new VideoChildAdapter(videoList, this));
        adapter.setOnItemClickListener(new VideoChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ResultVideoListBean.ChildrenBean bean) {
                currentVideo = bean;
                // Releases the current stream before pointing the player at the new URL. Playback
                // is started by onVideoState, not here.
                videoView.release();
                videoView.setUrl(currentVideo.videoUrl);
                mPresenter.loadVideoState(currentVideo.videoId, "" + videoView.getDuration());
                mPresenter.loadVideoDetail(currentVideo.videoId);
            }
        });
        // Order matters here: the player must exist and hold currentVideo's URL before the detail
        // load, and initVideoPlayer itself requests the state.
        initVideoPlayer();
        mPresenter.loadVideoDetail(currentVideo.videoId);
    }

    @Override
    public void onVideoDetail(ResultVideoDetailBean data) {
        // Replaces the whole list with the group from the detail while keeping the same list
        // object the adapter holds.
        videoList.clear();
        videoList.addAll(data.getVideoList());
        adapter.notifyDataSetChanged();
        tvVideoTitle.setText(data.title);
        tvVideoDesc.setText(data.description);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Runs before the layout id is returned and gives the status bar a black color.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setColor(this, Color.BLACK, 0);
        return R.layout.act_video_explan;
    }

    public VideoView.OnStateChangeListener stateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Skips every report while no presenter is present.
            if (mPresenter != null) {
                switch (playState) {
                    case 3:
                        // For state 3 the size is only logged; getVideoSize gives the width at
                        // index 0 and the height at index 1.
                        int videoInfo[] = videoView.getVideoSize();
                        Log.d("视频状态", "视频宽：" + videoInfo[0]);
                        Log.d("视频状态", "视频高：" + videoInfo[1]);
                        break;
                    case 4:
                        // Duration and position are sent as decimal strings, so 120000 and 45000
                        // become "120000" and "45000". State 4 goes to reportPause and state 5 to
                        // reportProgress, both for currentVideo.
                        mPresenter.reportPause(currentVideo.videoId, "" + videoView.getDuration(),
                                "" + videoView.getCurrentPosition());
                        break;
                    case 5:
                        mPresenter.reportProgress(currentVideo.videoId, "" + videoView.getDuration(),
                                "" + videoView.getCurrentPosition());
                        break;
                }
            }
        }
    };

    @Override
    public void onVideoState(ResultVideoStateBean data) {
        // Stores only a non-empty pause value, which must parse as a long or parseLong throws. The
        // key is the video URL, the same key getSavedProgress reads, so the player can resume from
        // that position.
        if (data != null && data.pause != null && data.pause.length() > 0)
            SpUtils.putLong(currentVideo.videoUrl, Long.parseLong(data.pause));
        // Playback starts whether or not a pause value was stored.
        videoView.start();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoExplanComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public final void initVideoPlayer() {
        videoView = findViewById(R.id.player);
        videoView.setProgressManager(new ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                // Progress is stored per URL in SpUtils, so two videos with the same URL share one
                // saved position.
                SpUtils.putLong(url, progress);
            }

            @Override
            public long getSavedProgress(String url) {
                return SpUtils.getLong(url);
            }
        });
        videoView.setScreenScaleType(3);
        controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        prepareView = new PrepareView(this);//准备播放界面
        prepareView.setClickStart();
        thumbView = prepareView.findViewById(R.id.thumb);//获取准备播放界面的封面图

        // Components are added to the controller before it is handed to the player.
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this)); //自动完成播放界面
        controller.addControlComponent(new ErrorView(this)); //错误界面
        titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        vodControlView = new VodControlView(this); //点播控制条
        controller.addControlComponent(vodControlView);
        gestureView = new GestureView(this); //滑动控制视图
        controller.addControlComponent(gestureView);
        controller.setCanChangePosition(true); //设置可以滑动调节进度

        // The controller's title is a fixed string; the detail's own title goes to tvVideoTitle
        // instead.
        titleView.setTitle("视频标题");
        videoView.setVideoController(controller); //设置控制器
        videoView.setUrl(currentVideo.videoUrl);
        // The listener is added after the URL is set, and from then on state changes can trigger
        // the presenter reports.
        videoView.addOnStateChangeListener(stateChangeListener); //增加状态改变监听器
        // Requests the saved state for the first video; onVideoState then starts playback.
        mPresenter.loadVideoState(currentVideo.videoId, "" + videoView.getDuration());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pauses playback whenever the activity leaves the foreground.
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            // Releases the player before super.onDestroy, while the activity is still intact.
            videoView.release();
        }
        super.onDestroy();
    }
}
