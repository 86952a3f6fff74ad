/*
 * Shows the user's collected blog posts in a refreshable, pageable list with inline video
 * playback, replies and deletion. initData wires one shared VideoView and its controller, the
 * refresh, load-more and retry listeners, and the adapter callbacks, then requests the first page
 * of the "collect" list. The presenter answers through showBlogs, setRefreshing2 and onFinish.
 * playPosition holds the row now playing (-1 for none), and onResume restarts lastPlayPosition.
 * The reply and delete dialogs are built once and reused, and they read the current record or id
 * from fields set just before each show.
 */
package com.edu.dzxc.mvp.ui.fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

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
import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.activity.CommunityReleaseActivity;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlogContract;
import unnamed.CollectBlogAdapter;
import unnamed.DaggerMyBlogComponent;
import unnamed.KeyboardUtils;
import unnamed.LoginRedirectFragment;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyBlogCollectFragment extends LoginRedirectFragment<MyBlogPresenter> implements BlogContract.View2 {

    @BindView(R.id.smartRefreshLayout) public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list) public RecyclerView rvMyBlogList;
    @BindView(R.id.ll_error_page) public View llErrorPage;

    //视频播放器
    public VideoView videoView;
    public StandardVideoController videoController;
    public TitleView titleView;
    /**
     * The value -1 means no row. playAt compares against playPosition to skip a repeated request
     * for the same row.
     */
    public int playPosition = -1, lastPlayPosition = -1;
    //适配器
    public CollectBlogAdapter adapter;
    public LinearLayoutManager layoutManager;

    //记录哪个tab的列表
    public String listType = "collect";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On idle, the player is detached from its row and the index moves to
                // lastPlayPosition. For example, going idle while playing row 2 leaves
                // playPosition at -1 and lastPlayPosition at 2.
                if (playState == VideoView.STATE_IDLE) {
                    removeFromParent(videoView);
                    lastPlayPosition = playPosition;
                    playPosition = -1;
                }
            }
        });
        // The controller gets error, completion and gesture components plus a title view here. The
        // per-row PrepareView is added later in playAt.
        videoController = new PortraitWhenFullScreenController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new CompleteView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));
        titleView = new TitleView(getActivity());
        videoController.addControlComponent(titleView);
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);

        smartRefreshLayout.setOnRefreshListener(this::onRefreshData);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreData);
        llErrorPage.setOnClickListener(this::onRetryClick);

        //列表
        rvMyBlogList.setLayoutManager(layoutManager = new LinearLayoutManager(mContext));
        // The adapter starts empty; rows arrive through showBlogs.
        this.adapter = new CollectBlogAdapter((BaseActivity) getActivity(), new ArrayList<>());
        rvMyBlogList.setAdapter(adapter);
        adapter.setListener(new CollectBlogAdapter.CollectBlogListener() {
            @Override
            public void onVideoClick(PrepareView view, ResultBlogBean.RecordsDTO item, int position) {
                playAt(position);
            }

            @Override
            public void onItemClick(ResultBlogBean.RecordsDTO item, int position) {
                showReplyDialog(item, position);
            }

            @Override
            public void onAvatarClick(ResultBlogBean.RecordsDTO item, int position) {
                Intent intent = new Intent(getActivity(), CommunityReleaseActivity.class);
                intent.putExtra("data", item);
                // The screen is started through editLauncher, so a RESULT_OK return reloads the
                // list.
                editLauncher.launch(intent);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO item, int position) {
                // This callback opens the delete confirmation for the item's id.
                requestDelete(item.id);
            }

            @Override
            public void onCollectClick(ResultBlogBean.RecordsDTO item, int position) {
                // Guests go to the inherited onOneKeyClick instead of reaching the presenter.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                    return;
                }
                mPresenter.toggleBlogStatus(item.id, false);
            }
        });

        mPresenter.refreshBlogList(listType);
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        mPresenter.refreshBlogList(listType);
    }

    private void onLoadMoreData(RefreshLayout refreshLayout) {
        // Load-more asks for the next page, while refresh and retry call refreshBlogList.
        mPresenter.loadBlogList(listType);
    }

    private void onRetryClick(View view) {
        mPresenter.refreshBlogList(listType);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyBlogComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onError2() {
    }

    @Override
    public void showEmptyState() {
        // Marks the host activity's result as RESULT_OK before reloading the list.
        getActivity().setResult(Activity.RESULT_OK);
        mPresenter.refreshBlogList(listType);
    }


    @Override
    public void showBlogs(boolean isResetList, List<ResultBlogBean.RecordsDTO> list) {
        // A reset replaces all rows; otherwise, the new page is appended after the current rows.
        if (isResetList) {
            adapter.setBlogs(list);
        } else {
            adapter.appendBlogs(list);
        }
    }

    @Override
    public void setRefreshing2(boolean isRefreshing) {
        // The error page is visible exactly when the flag is true.
        llErrorPage.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFinish() {
        // Both the refresh and load-more indicators are finished, whichever is running. The call
        // is skipped when the layout field is null.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    //视频辅助方法
    public static void removeFromParent(View videoView) {
        //取出parentView
        if (videoView == null) return;
        ViewParent parent = videoView.getParent();
        // Only a FrameLayout parent is handled; a VideoView inside any other parent type stays
        // attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
    }

    public void pausePlayback() {
        // Pausing fully releases the player, so resuming restarts the video at lastPlayPosition
        // instead of continuing it.
        releasePlayer();
    }

    public void resumePlayback() {
        if (lastPlayPosition == -1) return;
        playAt(lastPlayPosition);
    }

    @Override
    public void onComplete2() {

    }

    /**
     * This is registered as a field initializer because registerForActivityResult must be called
     * before the fragment starts. Any result other than RESULT_OK leaves the list untouched.
     */
    public ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                mPresenter.refreshBlogList(listType);
            }
        }
    });


    public int replyPosition = 0;
    public ResultBlogBean.RecordsDTO replyRecord;
    public AlertDialog commentDialog;
    public EditText commentInput;

    //回复
    public void showReplyDialog(ResultBlogBean.RecordsDTO record, int position) {
        if (UserPreferences.getInstance().isGuest()) {
            onOneKeyClick();
            return;
        }
        // These are stored in fields because the send listener is created only once and must use
        // the record from the latest call.
        replyRecord = record;
        replyPosition = position;
        // The dialog, its view and its listeners are built on first use and reused after that.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            commentInput = view.findViewById(R.id.tv_comment);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input is ignored and the dialog stays open. After a send, the field is
                    // cleared and the dialog dismissed.
                    if (commentInput.length() > 0) {
                        String value = commentInput.getText().toString();
                        mPresenter.replyToComment(replyRecord.id, value, "0", UserPreferences.getInstance().getUser().id);
                        commentInput.setText("");
                        commentDialog.dismiss();
                    }
                }
            });
            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The 100 ms delay lets the dialog window appear before focus, cursor
                    // placement at the end of the text and the keyboard request.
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
            commentDialog.setView(view);
        }
        // The hint is rebuilt on every call so it shows the current record's user name.
        commentInput.setHint(new SpanUtils().append("回复 ").setForegroundColor(0xFF999999).append(record.userName + "：").create());
        commentDialog.show();
        Window window = commentDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method appear over the dialog. The window
        // is then pinned to the bottom, full width and as tall as its content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public String pendingDeleteId;
    public Dialog messageDialog;

    public final void requestDelete(String id) {
        // The id is saved before the reused dialog is shown, so the confirm button deletes the
        // item from the latest request.
        pendingDeleteId = id;
        if (messageDialog == null) {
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
                    messageDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteBlog(pendingDeleteId,listType);
                    messageDialog.dismiss();
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
            // The dialog is not cancelable, so it closes only through one of its two buttons.
            messageDialog = builder.setView(view).setCancelable(false).create();
        }
        messageDialog.show();
    }


    //播放指定位置的视频
    public void playAt(int position) {
        // A request for the row already playing does nothing. Otherwise, current playback is
        // released first: playing row 1 and tapping row 3 releases the player, then starts row 3.
        if (playPosition == position) return;
        if (playPosition != -1) {
            releasePlayer();
        }

        if (adapter.getBlog(position) == null) return;

        videoView.setUrl(adapter.getBlog(position).video);

        // Only a row that is laid out has a view. For an off-screen row, the URL is set but
        // nothing starts and playPosition stays at -1.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        // The view holder is read from the item view's tag, so the adapter must have stored it
        // there.
        CollectBlogAdapter.CollectBlogViewHolder viewHolder = (CollectBlogAdapter.CollectBlogViewHolder) itemView.getTag();
        //把列表中预置的PrepareView添加到控制器中
        videoController.addControlComponent(viewHolder.prepareView, true);
        // The single VideoView leaves its previous row and goes in at index 0 of this row's
        // container, beneath the row's other children.
        removeFromParent(videoView);
        viewHolder.playerContainer.addView(videoView, 0);
        //播放之前将VideoView添加到VideoViewManager
        VideoViewManager.instance().add(videoView, "community");
        videoView.start();

        playPosition = position;
    }

    public final void releasePlayer() {
        videoView.release();
        // Because the controller allows orientation changes, release also leaves full screen and
        // forces the activity back to portrait.
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Only playPosition is reset here; lastPlayPosition keeps whatever the idle listener last
        // recorded.
        playPosition = -1;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_blog_release, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoViewManager.instance().releaseByTag("community");
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
