/*
 * Shows the list of shield entries (ResultBlogShieldBean) that the presenter returns, and lets the
 * user lift a shield from any row. initData builds a VideoView with its controller and points
 * refresh, load-more and the error page at loadShieldList. It also installs a BlogShieldAdapter
 * whose remove callback calls cancelShield. The presenter answers through showShields, onFinish
 * and setRefreshing2. The comment and delete dialogs are each built on first use and then reused,
 * so their click listeners read the shared fields selectedBlog and pendingBlogId at click time.
 */
package com.edu.dzxc.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import static android.app.Activity.RESULT_OK;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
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
import com.edu.dzxc.mvp.model.entity.result.ResultBlogShieldBean;
import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeyboardUtils;
import unnamed.BlogShieldAdapter;
import unnamed.LoginRedirectFragment;
import unnamed.DaggerMyBlogComponent;
import unnamed.BlogContract;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * mPresenter, mContext and onOneKeyClick are not declared here, so they come from the superclass
 * chain.
 */
public class MyBlogShieldFragment extends LoginRedirectFragment<MyBlogPresenter> implements BlogContract.View2 {
    public VideoView videoView;
    public StandardVideoController videoController;
    public TitleView titleView;
    public AlertDialog commentDialog;
    public EditText commentInput;
    public ResultBlogBean.RecordsDTO selectedBlog;
    /**
     * Adapter position of the item whose video is playing, or -1 when none; on STATE_IDLE this
     * value moves into lastPlayingPosition and resets to -1.
     */
    public int playingPosition = -1;
    public int lastPlayingPosition = -1;
    public String replyParentId = "0";
    public Dialog deleteDialog;
    public BlogShieldAdapter blogAdapter;
    /**
     * Type string passed to both refreshBlogList and deleteBlog; it is fixed at "blog" in this
     * class.
     */
    public String blogType = "blog";

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyBlogList;
    public LinearLayoutManager layoutManager;

    /**
     * Registered during field initialization because the Activity Result API accepts registration
     * only before the fragment is created. A RESULT_OK result is passed on to the host activity
     * and the blog list is reloaded; any other result code is ignored.
     */
    public ActivityResultLauncher<Intent> commentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                getActivity().setResult(RESULT_OK);
                mPresenter.refreshBlogList(blogType);
            }
        }
    });

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object result) {

    }

    @Override
    public void onError2() {

    }

    /**
     * Left empty, so blog records pushed through this callback are dropped on this screen.
     */
    @Override
    public void showBlogs(boolean is, List<ResultBlogBean.RecordsDTO> records) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its view and injects this fragment's
        // fields.
        DaggerMyBlogComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public int commentPosition = 0;

    /**
     * Guests are sent to onOneKeyClick and no dialog appears. The dialog and its input are created
     * only on the first call; later calls just swap selectedBlog, commentPosition and the hint.
     * Because the send listener reads selectedBlog when tapped, a reply goes to the most recently
     * opened record.
     */
    public void showCommentDialog(ResultBlogBean.RecordsDTO record, int position) {
        if (UserPreferences.getInstance().isGuest()) {
            onOneKeyClick();
            return;
        }

        selectedBlog = record;
        commentPosition = position;
        if (commentDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle);
            commentDialog = builder.create();
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            commentInput = layout.findViewById(R.id.tv_comment);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            layout.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty box sends nothing, but any non-empty text, even spaces only, is
                    // sent as is, and the dialog stays open after sending.
                    if (commentInput.length() > 0) {
                        String replyContent = commentInput.getText().toString();
                        // Sends with parent id "0" and the current user's id.
                        mPresenter.replyToComment(selectedBlog.id, replyContent, "0", UserPreferences.getInstance().getUser().id);
                    }
                }
            });
            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Focus, cursor and keyboard are requested 100 ms after the dialog reports
                    // shown, through the input's message queue, rather than directly inside
                    // onShow.
                    commentInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 获取焦点
                            commentInput.setFocusable(true);
                            commentInput.requestFocus();
                            // 光标定位到末尾
                            commentInput.setSelection(commentInput.length());
                            // 显示键盘
                            KeyboardUtils.showKeyboard(MyBlogShieldFragment.this.getActivity(), commentInput);
                        }
                    }, 100);
                }
            });
            commentDialog.setView(layout);
        }

        SpanUtils spanUtils = new SpanUtils();
        // The hint is rebuilt on every open: "回复 " in #999999, then the record's userName and a
        // full-width colon, so userName "abc" gives "回复 abc：".
        commentInput.setHint(spanUtils.append("回复 ").setForegroundColor(Color.parseColor("#999999"))
                .append(record.userName + "：").create());
        commentDialog.show();

        Window window = commentDialog.getWindow();
        // Window settings are applied after show() on every open. Clearing FLAG_ALT_FOCUSABLE_IM
        // lets the soft keyboard come up for the EditText in this AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void setRefreshing2(boolean refreshing) {
        // true shows the error page and false hides it; the refresh indicators are stopped
        // separately, in onFinish.
        llErrorPage.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping the error page reloads the shield list.
     */
    private void onRetryClick(View view) {
        mPresenter.loadShieldList();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_blog_release, container, false);
    }


    /**
     * 处理下拉刷新事件
     */
    private void onRefreshBlogs(RefreshLayout refreshLayout) {
        mPresenter.loadShieldList();
    }

    /**
     * 处理上拉加载更多事件
     */
    private void onLoadMoreBlogs(RefreshLayout refreshLayout) {
        // Load-more makes the same loadShieldList call as refresh, with no page or offset, so it
        // asks for the full list again.
        mPresenter.loadShieldList();
    }

    /**
     * 移除视频播放布局
     */
    public static void removeFromParent(View videoPlayer) {
        // Null is ignored, and the view is detached only when its parent is a FrameLayout; under
        // any other parent type it stays attached.
        if (videoPlayer == null) {
            return;
        }
        ViewParent parent = videoPlayer.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoPlayer);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When playback drops back to STATE_IDLE, the player detaches itself and records which
        // position was playing.
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_IDLE) {
                    removeFromParent(videoView);
                    lastPlayingPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        videoController = new PortraitWhenFullScreenController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new CompleteView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));
        titleView = new TitleView(getActivity());
        videoController.addControlComponent(titleView);
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);

        smartRefreshLayout.setOnRefreshListener(this::onRefreshBlogs);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreBlogs);
        llErrorPage.setOnClickListener(this::onRetryClick);

        layoutManager = new LinearLayoutManager(mContext);
        rvMyBlogList.setLayoutManager(layoutManager);
        // The host activity must be a BaseActivity or this cast throws ClassCastException; the
        // adapter starts empty until showShields fills it.
        blogAdapter = new BlogShieldAdapter((BaseActivity) getActivity(), new ArrayList<>());

        blogAdapter.setOnItemRemoveListener(new BlogShieldAdapter.OnItemRemoveListener() {
            @Override
            public void onRemove(ResultBlogShieldBean bean, int position) {
                // Only the shield id is passed on; nothing is removed from the adapter here.
                mPresenter.cancelShield(bean.id);
            }
        });

        rvMyBlogList.setAdapter(blogAdapter);
        mPresenter.loadShieldList();
    }

    /**
     * Blog id awaiting delete confirmation; the confirm button reads it when tapped, so the latest
     * showDeleteDialog call wins.
     */
    public String pendingBlogId;

    @Override
    public void showShields(List<ResultBlogShieldBean> data) {
        blogAdapter.setBlogShields(data);
    }

    /**
     * Not cancelable, so back presses and outside taps do nothing; only the two buttons close it.
     * Confirm deletes pendingBlogId with blogType, then dismisses.
     */
    public final void showDeleteDialog(String blogId) {
        pendingBlogId = blogId;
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
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });

            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteBlog(pendingBlogId, blogType);
                    deleteDialog.dismiss();
                }
            });

            deleteDialog = new AlertDialog.Builder(mContext,R.style.MyDialogStyle).setView(view).setCancelable(false).create();
        }
        deleteDialog.show();
    }

    @Override
    public void onFinish() {
        // The null check covers a call after the bound views were cleared. Both indicators are
        // finished, whichever one was running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onComplete2() {

    }
}
