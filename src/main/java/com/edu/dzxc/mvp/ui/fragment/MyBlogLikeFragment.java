/*
 * Shows a paged list of blog posts fetched by the presenter with the list type "zan", and lets the
 * user refresh, load more, play videos inline, comment, edit, like and delete. The presenter
 * answers through the View2 callbacks: showBlogs fills or extends the adapter, onFinish stops the
 * spinners and setRefreshing2 toggles the error page. One VideoView is shared by all items and
 * moved into whichever item is played. playingPosition and resumePosition track that item, so that
 * onPause can release the player and onResume can start it again. The comment and delete dialogs
 * are built once and reused, so each open first stores its target in a field that the buttons
 * read.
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

import unnamed.BlogAdapter;
import unnamed.BlogContract;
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

/**
 * The generic parameter makes the injected mPresenter a MyBlogPresenter, which every list, reply
 * and delete call goes through.
 */
public class MyBlogLikeFragment extends LoginRedirectFragment<MyBlogPresenter> implements BlogContract.View2 {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    public BlogAdapter blogAdapter;
    public ResultBlogBean.RecordsDTO currentBlog;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyBlogList;
    /**
     * Adapter position of the item that holds the shared VideoView, or -1 when nothing is playing.
     */
    public int playingPosition = -1;
    /**
     * Position copied from playingPosition when the player goes idle, which onResume replays; -1
     * means there is nothing to resume.
     */
    public int resumePosition = -1;
    public VideoView videoView;
    public StandardVideoController videoController;
    public LinearLayoutManager layoutManager;
    public TitleView titleView;
    public String sortType = "0";
    /**
     * List type passed to every presenter refresh, load-more and delete call in this class.
     */
    public String likeType = "zan";
    public Dialog deleteDialog;
    /**
     * Read by the reused delete dialog's confirm button, so it always deletes the post chosen most
     * recently.
     */
    public String deleteId;
    public AlertDialog commentDialog;
    public EditText commentInput;
    /**
     * Read by the reused comment dialog's send button, so the reply goes to the post it was last
     * opened for.
     */
    public ResultBlogBean.RecordsDTO selectedBlog;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Only RESULT_OK from the edit screen reloads the list; a
     * cancelled edit leaves it as is.
     */
    public ActivityResultLauncher<Intent> releaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),

            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult data) {
                    if (data.getResultCode() == Activity.RESULT_OK) {
                        mPresenter.refreshBlogList(likeType);
                    }
                }
            }
    );

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        videoView = new VideoView(getActivity());
        // When playback returns to idle, the view leaves its item and its position is kept in
        // resumePosition before playingPosition is reset to -1.
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_IDLE) {
                    detachFromParent(videoView);
                    resumePosition = playingPosition;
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
        // The controller and its error, complete, gesture and title components are built once and
        // reused for every item that plays.
        videoView.setVideoController(videoController);

        // A pull refresh reloads from the start, while load-more asks the presenter for the next
        // page; both finish through onFinish.
        smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout)->{
            mPresenter.refreshBlogList(likeType);
        });
        smartRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout)->{
            mPresenter.loadBlogList(likeType);
        });
        llErrorPage.setOnClickListener((View v)->{
            mPresenter.refreshBlogList(likeType);
        });

        layoutManager = new LinearLayoutManager(mContext);
        rvMyBlogList.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled only through showBlogs.
        blogAdapter = new BlogAdapter(
                (BaseActivity) getActivity(),
                new ArrayList<>()
        );
        rvMyBlogList.setAdapter(blogAdapter);

        blogAdapter.setOnItemClickListener(new BlogAdapter.Listener() {
            @Override
            public void onPlayClick(PrepareView prepareView, ResultBlogBean.RecordsDTO item, int position) {
                playVideoAt(position);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO item, int position) {
                showCommentDialog(item,position);
            }

            @Override
            public void onEditClick(ResultBlogBean.RecordsDTO item, int position) {
                Intent intent = new Intent(getActivity(), CommunityReleaseActivity.class);
                intent.putExtra("data",item);
                releaseLauncher.launch(intent);
            }

            @Override
            public void onLikeClick(ResultBlogBean.RecordsDTO item, int position) {
                // Guests are sent to the inherited onOneKeyClick flow instead of reaching the
                // presenter.
                if(UserPreferences.getInstance().isGuest()){
                    onOneKeyClick();
                    return;
                }

                mPresenter.updateBlogSetting(item.id,"0",false);
            }

            @Override
            public void onDeleteClick(ResultBlogBean.RecordsDTO item, int position) {
                showDeleteDialog(item.id);
            }
        });

        // First page request; its result arrives in showBlogs with refresh true.
        mPresenter.refreshBlogList(likeType);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyBlogComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showEmptyState() {
        // Marks the host activity's result as RESULT_OK before reloading the list.
        getActivity().setResult(Activity.RESULT_OK);
        mPresenter.refreshBlogList(likeType);
    }

    @Override
    public void setData(@Nullable Object message) {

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
    public void showBlogs(boolean refresh, List<ResultBlogBean.RecordsDTO> list) {
        // A refresh replaces the list, and a load-more appends to it, e.g. ten items from page one
        // plus ten from page two give twenty rows.
        if(refresh){
            blogAdapter.setData(list);
        }else {
            blogAdapter.addData(list);
        }
    }

    @Override
    public void setRefreshing2(boolean b) {
        // true shows the error page, whose tap handler retries the refresh; false hides it.
        llErrorPage.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFinish() {
        // The fields are nulled when the bindings are cleared, so a callback that comes in after
        // that must not touch them.
        if(smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void pauseVideo() {
        releaseVideo();
    }

    /**
     * release() runs while playingPosition still holds the current item. After leaving full
     * screen, the activity is forced back to portrait if the player had rotated it.
     */
    public final void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    @Override
    public void onComplete2() {

    }

    public void resumeVideo() {
        // -1 means no item has gone idle since the last playback, so there is nothing to restart.
        if (resumePosition == -1) {
            return;
        }
        playVideoAt(resumePosition);
    }

    public void showCommentDialog(ResultBlogBean.RecordsDTO item, int position) {
        if(UserPreferences.getInstance().isGuest()){
            onOneKeyClick();
            return;
        }

        // Stored before the dialog is reused, because the send handler reads selectedBlog, not the
        // item argument.
        selectedBlog = item;
        replyPosition = position;

        // The dialog, input and listeners are built only on the first call; later calls reuse
        // them.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            commentInput = inflate.findViewById(R.id.tv_comment);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            View btnSend = inflate.findViewById(R.id.btn_send);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty input does nothing and leaves the dialog open; a sent reply clears
                    // the input before dismissing.
                    if(commentInput.length() > 0){
                        String content = commentInput.getText().toString();
                        // The dialog is reused, so reply to the blog it was last opened for
                        mPresenter.replyToComment(selectedBlog.id,content,"0",UserPreferences.getInstance().getUser().id);
                        commentInput.setText("");
                        commentDialog.dismiss();
                    }
                }
            });
            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Focus, caret-to-end and the soft keyboard are set 100 ms after the dialog
                    // shows, not during onShow itself.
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
            commentDialog.setView(inflate);
        }
        // The hint is rebuilt on every open so it names the author of the currently selected post.
        commentInput.setHint(
                new SpanUtils()
                        .append("回复 ")
                        .setForegroundColor(0xFF999999)
                        .append(item.userName + "：")
                        .create()
        );
        commentDialog.show();

        // The window is changed after show() so these settings apply to the created window.
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input use the soft keyboard, and the dialog sits
        // full width at the bottom and wraps its content.
        Window window = commentDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public int replyPosition = 0;

    public final void showDeleteDialog(String blogId) {
        // Set before the dialog is built or reused, so the confirm handler always sees this call's
        // id.
        deleteId = blogId;

        if (deleteDialog == null) {
            View inflate = View.inflate(mContext, R.layout.dialog_message, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText("确认删除动态");
            TextView tvMessage = inflate.findViewById(R.id.tv_message);
            tvMessage.setText("删除动态后将无法找回");
            ((TextView) inflate.findViewById(R.id.btn_cancel)).setText("取消");
            ((TextView) inflate.findViewById(R.id.btn_cancel)).setTextColor(getResources().getColor(R.color.color_2D7DFF));
            ((TextView) inflate.findViewById(R.id.btn_ok)).setText("确定删除");
            ((TextView) inflate.findViewById(R.id.btn_ok)).setTextColor(getResources().getColor(R.color.color_999999));
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                }
            });
            inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.deleteBlog(deleteId,likeType);
                    deleteDialog.dismiss();
                }
            });
            // Not cancelable, so the dialog closes only through its two buttons.
            deleteDialog = new AlertDialog.Builder(mContext, R.style.MyDialogStyle)
                    .setView(inflate)
                    .setCancelable(false)
                    .create();
        }

        deleteDialog.show();
    }

    /**
     * Only a FrameLayout parent is handled; under any other parent type the view stays attached.
     */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * Trace: if item 2 plays and item 5 is tapped, item 2 is released, the shared view moves into
     * item 5's container and playingPosition becomes 5. Tapping the same position again does
     * nothing, and an item whose view is not laid out returns after the URL is set, without
     * starting.
     */
    public void playVideoAt(int position) {
        if (playingPosition == position) {
            return;
        }
        if (playingPosition != -1) {
            releaseVideo();
        }
        if (blogAdapter.getItem(position) == null) {
            return;
        }

        videoView.setUrl(blogAdapter.getItem(position).video);
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        // Relies on the adapter storing its ViewHolder as the item view's tag.
        BlogAdapter.ViewHolder viewHolder = (BlogAdapter.ViewHolder) itemView.getTag();
        videoController.addControlComponent(viewHolder.controlComponent, true);
        // Detached first because a view can have only one parent, and it may still sit in the
        // previous item's container.
        detachFromParent(videoView);
        // Inserted at index 0 so the other children of the container are drawn above the video.
        viewHolder.container.addView(videoView, 0);
        // Registered under the "community" tag so onDestroy can release it by that tag.
        VideoViewManager.instance().add(videoView, "community");
        videoView.start();
        playingPosition = position;
    }


    @Override
    public void handleIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_blog_release, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player registered under "community", including the shared VideoView.
        VideoViewManager.instance().releaseByTag("community");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen fully releases the player rather than pausing it.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only the item saved in resumePosition, through the normal playVideoAt path.
        resumeVideo();
    }


}
