/*
 * Plays a course video and shows its comment thread on one screen. The course record arrives as
 * the serializable "data" intent extra and drives the player URL, the comment adapter's course and
 * every presenter request keyed by record.id. Picking a chapter swaps the record, restarts the
 * player and reloads comments, so later refresh, load-more and send actions follow the new
 * chapter. Comments and replies are typed in one lazily built bottom dialog, whose draft text is
 * mirrored into the send bar and restored on the next open. Guests are redirected to login before
 * they can like or comment.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import javax.inject.Inject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;
import com.edu.dzxc.mvp.presenter.VideoListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import unnamed.ChapterAdapter;
import unnamed.VideoCommentAdapter;
import unnamed.CommentContract;
import unnamed.KeyboardUtils;
import unnamed.ReplyNameSpan;
import unnamed.UserPreferences;
import unnamed.VideoListComponent;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

@Deprecated
public class VideoListNewActivity extends BaseLoginActivity<VideoListPresenter> implements CommentContract.CommentView {
    static {
        // Runs once when the class loads and turns on the process-wide AppCompat setting that lets
        // vector drawables be used inside other drawable resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_message_list)
    public RecyclerView rvMessageList;

    /**
     * Both adapters come from the Dagger graph built in setupActivityComponent, so they stay null
     * until that injection runs.
     */
    @Inject
    public VideoCommentAdapter commentAdapter;
    @Inject
    public ChapterAdapter chapterAdapter;


    public VodControlView vodControlView;
    public GestureView gestureView;
    public StandardVideoController controller;
    public PrepareView prepareView;
    public TitleView titleView;
    public ImageView thumbView;
    public TextView commentTextView;
    public EditText commentInput;
    public VideoView videoView;

    /**
     * Built on first use in showCommentDialog and reused afterwards. commentInput is created along
     * with it, so both stay null until the dialog is first opened.
     */
    public AlertDialog commentDialog;

    private void onSendCommentClick(View view) {
        showCommentDialog(null);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VideoListComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }


    /**
     * The current chapter. It starts as the intent extra and is replaced on chapter selection, and
     * refresh, load-more, send and chapter playback all read it at call time.
     */
    public ResultCourseBean.RecordsDTO record;

    @Override
    public void initData(@Nullable Bundle bundle) {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        // This must run before everything below, because the following lines dereference record; a
        // missing "data" extra leaves it null.
        record = (ResultCourseBean.RecordsDTO) getIntent().getSerializableExtra("data");


        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setAdapter(commentAdapter);


        commentAdapter.setCourse(record);
        chapterAdapter.loadChapters(record.id);
        chapterAdapter.setOnChapterSelectListener(new ChapterAdapter.OnChapterSelectListener() {
            @Override
            public void onChapterSelected(ResultCourseBean.RecordsDTO record) {
                // The listener's parameter shadows the field, which is why the field is qualified
                // with VideoListNewActivity.this.
                VideoListNewActivity.this.record = record;
                // The previous source is released before the new URL is set and started, so
                // playback switches to the chosen chapter.
                videoView.release();
                videoView.setUrl(VideoListNewActivity.this.record.video);
                videoView.start();
                // Comments are reloaded for the new id and the adapter gets the new course, which
                // keeps the thread in step with the video.
                mPresenter.refreshComments(VideoListNewActivity.this.record.id);
                commentAdapter.setCourse(VideoListNewActivity.this.record);
            }
        });

        commentAdapter.setOnCommentActionListener(new VideoCommentAdapter.OnCommentActionListener() {
            @Override
            public void onLikeClick(ResultCommentBean.RecordsDTO recordsDTO) {
                if (UserPreferences.getInstance().isGuest()) {
                    handleIntent(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The comment's current isZan state is passed with the blog and comment ids, so
                // the presenter receives the existing like state.
                mPresenter.likeComment(recordsDTO.blogId, recordsDTO.getId(), recordsDTO.isZan);
            }

            @Override
            public void onReplyClick(ResultCommentBean.RecordsDTO recordsDTO) {
                showCommentDialog(recordsDTO);
            }
        });

        mPresenter.loadCourses(record.catalogId);

        commentTextView = findViewById(R.id.tv_send_comment);
        findViewById(R.id.ll_send_comment).setOnClickListener(this::onSendCommentClick);

        initVideoPlayer();

        //==========评论==========



        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Loads the comments for the starting record. Later loads come from the refresh and
        // load-more handlers.
        mPresenter.refreshComments(record.id);

    }

    /**
     * The value "0" marks a top-level comment, and a reply stores the target comment's id. The
     * send button reads whatever value the latest showCommentDialog call left here.
     */
    public String replyTargetId = "0";

    public void showCommentDialog(ResultCommentBean.RecordsDTO commentBean) {
        // This check runs on every open and before the dialog is built, so a guest never creates
        // the dialog.
        if (UserPreferences.getInstance().isGuest()) {
            handleIntent(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_comment, null);
            commentInput = view.findViewById(R.id.tv_comment);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input sends nothing. A send posts against the current record.id and
                    // replyTargetId; onCommentSent then clears the input and closes the dialog.
                    if (commentInput.length() > 0) {
                        mPresenter.postReply(record.id, commentInput.getText().toString(), replyTargetId, UserPreferences.getInstance().getUser().id);
                    }
                }
            });

            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Mirrors the unsent draft into the send bar. For "回复 A：hi", colonIndex is 4,
                    // head is " A：" (indices 2 to 4) and the rest is "hi", which is shown as "回复",
                    // then a grey " A：", then "hi". Text that lacks the prefix or the full-width
                    // colon is copied as plain text.
                    String content = commentInput.getText().toString();
                    int colonIndex = content.indexOf("：");
                    if (content.startsWith("回复") && colonIndex >= 0) {
                        String head = content.substring(2, colonIndex + 1);
                        String name = content.substring(colonIndex + 1);
                        commentTextView.setText(new SpanUtils()
                                .append("回复")
                                .append(head).setForegroundColor(0xFF666666)
                                .append(name)
                                .create());
                    } else {
                        commentTextView.setText(commentInput.getText().toString());
                    }
                }
            });

            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    // Deferred by 100 ms so that focus, the caret at the end and the soft keyboard
                    // are set up after the show callback returns, with the dialog window already
                    // showing.
                    commentInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commentInput.setFocusable(true);
                            commentInput.requestFocus();
                            commentInput.setSelection(commentInput.length());
                            KeyboardUtils.showSoftInput(getActivity(), commentInput);
                        }
                    }, 100L);
                }
            });

            commentDialog.setView(view);
        }

        // Recovers the user's own text from the send bar, so "回复 A：hi" becomes "hi". If text
        // starts with 回复 but has no full-width colon, indexOf returns -1, substring(0) runs, and
        // the whole text is kept.
        String content = commentTextView.getText().toString();
        if (content.startsWith("回复")) {
            //只取得用户原来的评论内容
            content = content.substring(content.indexOf("：") + 1);
        }


        // With no target this is a top-level comment, so the id resets to "0" and the plain draft
        // is restored.
        if (commentBean == null) {
            replyTargetId = "0";
            commentInput.setText(content);

        } else {
            // A reply stores the target's id and rebuilds the prefix from its userName, styled by
            // ReplyNameSpan, in front of the recovered draft. Choosing another comment therefore
            // swaps the prefix but keeps the typed text.
            replyTargetId = commentBean.getId();


            commentInput.setText(new SpanUtils()
                    .append("回复 " + commentBean.userName + "：")
                    .setSpan(new ReplyNameSpan(0xFF999999, this))
                    .append(content)
                    .create());

        }

        commentDialog.show();
        // Window settings are applied after show(). Clearing FLAG_ALT_FOCUSABLE_IM lets the input
        // take the soft keyboard, and the window is pinned to the bottom at full width, with its
        // height wrapping the content.
        Window window = commentDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Both paging handlers use record.id at call time, so after a chapter switch they act on that
     * chapter's comments.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refreshComments(record.id);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadComments(record.id);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_video_list_new;
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void onCommentSent() {
        // Relies on the dialog having been opened at least once, since commentInput and
        // commentDialog are only created there. Clearing the text before the dismiss makes the
        // dismiss listener copy an empty draft into the send bar.
        commentInput.setText("");
        commentDialog.dismiss();
        mPresenter.refreshComments(record.id);
    }

    @Override
    public void onError2() {

    }

    @Override
    public void onRefreshComplete() {
        // Ends both the refresh and the load-more indicators, whichever one was running. The null
        // check covers a callback that arrives after the views were unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public Activity getActivity() {
        return VideoListNewActivity.this;
    }


    @Override
    public void onPause() {
        super.onPause();
        // videoView stays null until initVideoPlayer runs, which is why it is checked here and in
        // onDestroy, where the player is released before the superclass teardown.
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onDestroy() {
        if (videoView != null)
            videoView.release();
        super.onDestroy();
    }

    /**
     * Requires record to be set, because the first URL comes from record.video. The controller
     * gets all its overlay components before it is attached to the player, and the URL and state
     * listener are set before start().
     */
    public final void initVideoPlayer() {
        videoView = findViewById(R.id.player);
        videoView.setScreenScaleType(3);


        controller =new StandardVideoController(this);
        controller.setEnableOrientation(true);
        prepareView = new PrepareView(this);
        prepareView.setClickStart();
        thumbView = prepareView.findViewById(R.id.thumb);//准备时候显示的封面
        controller.addControlComponent(prepareView);

        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        titleView = new TitleView(this);
        controller.addControlComponent(titleView);
        vodControlView = new VodControlView(this);

        controller.addControlComponent(vodControlView);
        gestureView = new GestureView(this);
        controller.addControlComponent(gestureView);
        controller.setCanChangePosition(true);

        titleView.setTitle("视频标题");
        videoView.setVideoController(controller); //设置控制器

        videoView.setUrl(record.video);
        //监听播放状态
        videoView.addOnStateChangeListener(stateChangeListener);

        videoView.start();
    }

    /**
     * Created as a field initializer, so it already exists when initVideoPlayer registers it. Only
     * play-state changes are handled: on STATE_PLAYING it logs the width and height from
     * getVideoSize, which are indices 0 and 1.
     */
    public VideoView.OnStateChangeListener stateChangeListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PLAYING) {
                int[] videoSize = videoView.getVideoSize();
                Log.d("视频状态", "视频宽：" + videoSize[0]);
                Log.d("视频状态", "视频高：" + videoSize[1]);
            }
        }
    };

    /**
     * Returns true only when an active network exists and its type is Wi-Fi. With no active
     * network the result is false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
