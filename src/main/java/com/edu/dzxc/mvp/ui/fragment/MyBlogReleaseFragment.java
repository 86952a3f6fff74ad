/*
 * Shows the signed-in user's published blog posts in a pull-to-refresh list, with inline video,
 * commenting, editing, liking, collecting and deleting. The presenter loads pages and reports back
 * through showBlogs, onFinish and setRefreshing2, while the adapter's action listener routes row
 * taps to methods here that call the presenter. One VideoView is moved into whichever row plays,
 * with playingPosition naming that row and lastPlayingPosition letting onResume restart what
 * onPause released. Actions that change data set RESULT_OK on the host activity.
 */
package com.edu.dzxc.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import unnamed.KeyboardUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlogContract;
import unnamed.BlogListAdapter2;
import unnamed.DaggerMyBlogComponent;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyBlogReleaseFragment extends BaseFragment<MyBlogPresenter> implements BlogContract.View2 {
    public String sortType = "0";
    public String blogType = "blog"; // 当前列表类型

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyBlogList;
    public LinearLayoutManager layoutManager;
    /**
     * Row index now holding the player, or -1 when no row holds it.
     */
    public int playingPosition = -1;
    /**
     * Copied from playingPosition when the player goes idle, so resumePlayback can replay that
     * row; stays -1 until something has played.
     */
    public int lastPlayingPosition = -1;
    /**
     * Single player instance shared by all rows; it is reparented into the container of the row
     * being played.
     */
    public VideoView videoView;
    public StandardVideoController videoController;
    public BlogListAdapter2 blogAdapter;
    public TitleView titleView;
    public Dialog deleteDialog;
    /**
     * Overwritten on every showDeleteConfirm call and read only when the OK button is clicked, so
     * the latest call decides which post is deleted.
     */
    public String pendingDeleteId;
    public AlertDialog commentDialog;
    public EditText commentInput;
    /**
     * Read by the send button at click time, so the reused dialog always replies to the post
     * passed to the latest showCommentDialog call.
     */
    public ResultBlogBean.RecordsDTO currentBlog;
    /**
     * Registered during field initialisation because AndroidX requires registerForActivityResult
     * before the fragment is started.
     */
    public ActivityResultLauncher<Intent> releaseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // 处理编辑页返回的结果
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Passes the change on to the host so its caller can refresh too.
            getActivity().setResult(Activity.RESULT_OK);

            mPresenter.refreshBlogList(blogType);
        }
    });
    public int commentPosition = 0;

    /**
     * Ends both the refresh and load-more animations, whichever one was running; the null check
     * covers calls after the views are unbound.
     */
    @Override
    public void onFinish() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_my_blog_release, viewGroup, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyBlogComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * When isError is true, the error page is shown, and tapping it retries via retryLoadList.
     */
    @Override
    public void setRefreshing2(boolean isError) {
        if (llErrorPage != null) {
            llErrorPage.setVisibility(isError ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A refresh replaces the adapter's list; otherwise the page is appended.
     */
    @Override
    public void showBlogs(boolean isRefresh, List<ResultBlogBean.RecordsDTO> recordsDTOS) {
        if (isRefresh) {
            blogAdapter.setBlogs(recordsDTOS);
        } else {
            blogAdapter.addBlogs(recordsDTOS);
        }
    }

    /**
     * Builds the player and its controller once, wires refresh, load-more and error retry,
     * attaches the adapter with its action listener, then requests the first page.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        // 初始化VideoView
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView播放状态
                if (playState == VideoView.STATE_IDLE) {
                    // Once idle, the player leaves its row, and the row index is kept for
                    // resumePlayback before playingPosition is cleared.
                    detachFromParent(videoView);
                    lastPlayingPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        // 初始化videoController
        videoController = new PortraitWhenFullScreenController(getActivity());
//创建视频内容
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new CompleteView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));
        titleView = new TitleView(getActivity());
        videoController.addControlComponent(titleView);

        //竖屏全屏
        videoController.setEnableOrientation(true);

        // 设置控制器
        videoView.setVideoController(videoController);

        // Both gestures pass the current blogType to the presenter.
        smartRefreshLayout.setOnRefreshListener(this::refreshList);
        smartRefreshLayout.setOnLoadMoreListener(this::loadMoreList);
        llErrorPage.setOnClickListener(this::retryLoadList);

        // 初始化RecyclerView
        layoutManager = new LinearLayoutManager(mContext);
        rvMyBlogList.setLayoutManager(layoutManager);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        blogAdapter = new BlogListAdapter2((BaseActivity) getActivity(), new ArrayList<>());
        rvMyBlogList.setAdapter(blogAdapter);

        blogAdapter.setListener(new BlogListAdapter2.BlogActionListener() {
            @Override
            public void onVideoPlay(PrepareView prepareView, ResultBlogBean.RecordsDTO blogData, int position) {
                playVideoAt(position);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO blogData, int position) {
                showCommentDialog(blogData, position);
            }

            @Override
            public void onEditClick(ResultBlogBean.RecordsDTO blogData, int position) {
                Intent intent = new Intent(getActivity(), CommunityReleaseActivity.class);
                intent.putExtra("data", blogData);
                releaseLauncher.launch(intent);
            }

            @Override
            public void onLikeClick(ResultBlogBean.RecordsDTO blogData, int position) {
                // Logged-out users are sent to onOneKeyClick and no request is made.
                if (UserPreferences.getInstance().isNotLoggedIn()) {
                    onOneKeyClick();
                    return;
                }
                // Sends the post's current isZan value with the request.
                mPresenter.updateBlogSetting(blogData.id, "0", blogData.isZan);
                getActivity().setResult(Activity.RESULT_OK);
            }

            @Override
            public void onDeleteClick(ResultBlogBean.RecordsDTO blogData, int position) {
                // RESULT_OK is set on tap, before the confirm dialog is answered.
                getActivity().setResult(Activity.RESULT_OK);
                showDeleteConfirm(blogData.id);
            }

            @Override
            public void onCollectClick(ResultBlogBean.RecordsDTO blogData, int position) {
                if (UserPreferences.getInstance().isNotLoggedIn()) {
                    onOneKeyClick();
                    return;
                }
                getActivity().setResult(Activity.RESULT_OK);

                mPresenter.toggleBlogStatus(blogData.id, blogData.isCollected);
            }
        });
        mPresenter.refreshBlogList(blogType);
    }

    //播放视频
    public void playVideoAt(int position) {
        // Tapping the row that is already playing does nothing.
        if (playingPosition == position) return;
        if (playingPosition != -1) {
            // Stops the previous video so the shared player can be reused.
            releasePlayer();
        }
        if (blogAdapter.getBlog(position) == null) {
            return;
        }

        // The URL is set before the row lookup, so when the row is off screen the method returns
        // with the URL set but nothing playing.
        videoView.setUrl(blogAdapter.getBlog(position).video);
        // 添加视频view到列表
        View itemView = layoutManager.findViewByPosition(position);
        // findViewByPosition returns null for rows not laid out, e.g. one scrolled out of view.
        if (itemView == null) return;
        // Depends on the adapter storing each row's holder as its view tag.
        BlogListAdapter2.BlogViewHolder viewHolder = (BlogListAdapter2.BlogViewHolder) itemView.getTag();
        videoController.addControlComponent(viewHolder.prepareView, true);

        // A view can have only one parent, and addView throws IllegalStateException if the player
        // is still in the previous row.
        detachFromParent(videoView);
        // Index 0 places the player beneath the container's other children.
        viewHolder.playerContainer.addView(videoView, 0);
        // Registered under the tag "community" so onDestroy can release it by that tag.
        VideoViewManager.instance().add(videoView, "community");
        videoView.start();
        playingPosition = position;
    }

    /**
     * Stops playback, leaves full screen, forces portrait back because the controller allows
     * orientation changes, and marks no row as playing.
     */
    public final void releasePlayer() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoViewManager.instance().releaseByTag("community");
    }

    public void pausePlayback() {
        releasePlayer();
    }

    public void resumePlayback() {
        // Nothing to resume before any video has gone idle.
        if (lastPlayingPosition == -1) return;
        playVideoAt(lastPlayingPosition);

    }

    // 下拉刷新
    private void refreshList(RefreshLayout refreshLayout) {
        mPresenter.refreshBlogList(blogType);
    }

    // 上拉加载更多
    private void loadMoreList(RefreshLayout refreshLayout) {
        mPresenter.loadBlogList(blogType);
    }

    // 错误页点击重试
    private void retryLoadList(View view) {
        mPresenter.refreshBlogList(blogType);
    }

    // 将视图从其FrameLayout父容器中移除
    public static void detachFromParent(View view) {
        // Only FrameLayout parents are handled; a view under any other parent type stays attached.
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * Logged-out users get the login flow; otherwise the reused input dialog opens aimed at this
     * post.
     */
    public void showCommentDialog(ResultBlogBean.RecordsDTO blogData, int position) {
        if (UserPreferences.getInstance().isNotLoggedIn()) {
            onOneKeyClick();
            return;
        }
        currentBlog = blogData;
        commentPosition = position;
        // The dialog and its listeners are built on first use only; later calls just update the
        // target and hint.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            commentInput = v.findViewById(R.id.tv_comment);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            v.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty input is ignored and the dialog stays open.
                    if (commentInput.length() > 0) {
                        String text = commentInput.getText().toString();
                        mPresenter.replyToComment(currentBlog.id, text
                                , "0"
                                , UserPreferences.getInstance().getUser().id);
                        // Cleared so the next opening starts empty.
                        commentInput.setText("");
                        commentDialog.dismiss();
                    }
                }
            });

            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The focus request and keyboard call run 100 ms after the dialog is shown,
                    // not inside onShow itself.
                    commentInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commentInput.setFocusable(true);
                            commentInput.requestFocus();
                            commentInput.setSelection(commentInput.length());
                            KeyboardUtils.showSoftInput(getActivity(), commentInput);
                        }
                    }, 100);
                }
            });
            commentDialog.setView(v);
        }
        // The hint is rebuilt on every call to name the author of the post being answered.
        commentInput.setHint(new SpanUtils().append("回复 ").setForegroundColor(0xff999999).append(blogData.userName + "：").create());
        commentDialog.show();
        Window window = commentDialog.getWindow();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no focused editable at
        // creation; clearing it lets the soft keyboard appear for the input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // These window settings are applied after show(), which pins the dialog full-width to the
        // screen bottom at content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void setData(@Nullable Object result) {

    }

    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player rather than pausing it, so playback restarts from the row's start on
        // resume.
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays lastPlayingPosition through playVideoAt, which does nothing if that row is off
        // screen.
        resumePlayback();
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


    public final void showDeleteConfirm(String id) {
        pendingDeleteId = id;
        // Built once on first use; later calls only record the id and show it again.
        if (deleteDialog == null) {
            View view = View.inflate(mContext, R.layout.dialog_message, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText("确认删除动态");
            ((TextView) view.findViewById(R.id.tv_message)).setText("删除动态后将无法找回");
            ((TextView) view.findViewById(R.id.btn_cancel)).setText("取消");
            ((TextView) view.findViewById(R.id.btn_cancel)).setTextColor(getResources().getColor(R.color.color_2D7DFF));
            ((TextView) view.findViewById(R.id.btn_ok)).setText("确定删除");
            ((TextView) view.findViewById(R.id.btn_ok)).setTextColor(getResources().getColor(R.color.color_999999));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes the id recorded by the latest showDeleteConfirm call, together with
                    // the current blogType.
                    mPresenter.deleteBlog(pendingDeleteId, blogType);
                    deleteDialog.dismiss();
                }
            });
            // Not cancelable, so back or an outside tap does nothing and only the two buttons
            // close it.
            deleteDialog = new AlertDialog.Builder(mContext, R.style.MyDialogStyle)
                    .setView(view).setCancelable(false).create();
        }
        deleteDialog.show();
    }
}
