/*
 * Shows the replies under one comment, received as the serializable intent extra "data", and lets
 * a signed-in user like them or post a new reply. initData wires the list, the adapter callbacks,
 * the send bar and the refresh layout, then asks the presenter for the first page. The presenter
 * answers through showCommentList and setLoadMoreEnabled. Posting goes through one reused bottom
 * dialog whose text is mirrored into tvSendComment, so an unsent draft survives closing and
 * reopening. When the presenter reports a posted reply through showComment, the list is either
 * patched in place or reloaded, and RESULT_OK is set for the caller.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentAdapter;
import unnamed.BlogContract2;
import unnamed.DaggerCommunityComponent;
import unnamed.KeyboardUtils;
import unnamed.UserPreferences;

public class CommunityReplyActivity extends BaseLoginActivity<CommunityPresenter> implements BlogContract2.CommunityModel, View.OnClickListener {


    @BindView(R.id.rv_message_list)
    public RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public ArrayList<String> items = new ArrayList<>();
    public CommentAdapter adapter;
    public String mParentId = "0";
    /**
     * Adapter position of the reply last tapped, or -1 when the send bar opened the dialog;
     * showComment reads it.
     */
    public int clickPosition = 0;
    public AlertDialog mDialog;
    /**
     * The reply being answered, or null when the dialog came from the send bar; this decides how
     * showComment updates the list.
     */
    public ResultCommentBean.RecordsDTO reply;
    /**
     * The parent comment from the intent; its id keys every list request and its blogId every like
     * and post.
     */
    public ResultCommentBean.RecordsDTO comment;
    public TextView toolbarTitle;
    /**
     * Reply count of the most recent page, compared with the page size of 30 in
     * setLoadMoreEnabled.
     */
    private int lastPageSize = 0;

    @Override
    public void onClick(View v) {

    }

    /**
     * Opening from the send bar passes no reply and position -1, so a successful post reloads the
     * whole list.
     */
    private void onSendCommentClick(View v) {
        showReplyDialog(null, -1);
    }

    public static void removeViewFormParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }


    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;

    private void onRefreshRequested(RefreshLayout layout) {
        // Refresh and load-more send the same arguments and differ only in the last flag: true
        // here and on the first load, false for load-more.
        mPresenter.loadComments("0", comment.getId(), true);
    }

    private void onLoadMoreRequested(RefreshLayout layout) {
        mPresenter.loadComments("0", comment.getId(), false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle = findViewById(R.id.toolbar_title);
        final CommunityReplyActivity activity = this;
        comment = (ResultCommentBean.RecordsDTO) getIntent().getSerializableExtra("data");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter(comment, getActivity());
        rvList.setAdapter(adapter);
        adapter.setListener(new CommentAdapter.CommentListener() {
            @Override
            public void onLikeClick(ResultCommentBean.RecordsDTO reply, int position) {
                // Guests are sent to onOneKeyClick; others pass the blog id, the reply id and the
                // reply's current isZan value to the presenter.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                } else {
                    mPresenter.setCommentLike(comment.blogId, reply.getId(), reply.isZan);
                }
            }

            @Override
            public void onReplyClick(ResultCommentBean.RecordsDTO reply, int position) {
                activity.showReplyDialog(reply, position);
            }
        });
        tvSendComment = findViewById(R.id.tv_send_comment);
        findViewById(R.id.ll_send_comment).setOnClickListener(v -> {
            activity.onSendCommentClick(v);
        });

        smartRefreshLayout.setOnRefreshListener(layout -> {
            activity.onRefreshRequested(layout);
        });
        smartRefreshLayout.setOnLoadMoreListener(layout -> {
            activity.onLoadMoreRequested(layout);
        });

        // First page, requested once all listeners are in place.
        mPresenter.loadComments("0", comment.getId(), true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_community_reply;
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommunityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Ends the refresh spinner in every case. Load-more stays available only when the last
        // loaded page held exactly 30 items; any other count marks no more data.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            // For example, a page of 30 replies leaves load-more open, while a page of 12 or 0
            // ends paging.
            if (lastPageSize == 30) {
                smartRefreshLayout.finishLoadMore();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void showCommentList(int total, List<ResultCommentBean.RecordsDTO> records, boolean refresh) {
        // Replies arrive as the sons of the first record, so records must hold at least one entry;
        // its son count is kept for the paging check in setLoadMoreEnabled.
        lastPageSize = records.get(0).getSons().size();
        if (refresh) {
            adapter.replaceComments(records.get(0).getSons());
        } else {
            adapter.addComments(records.get(0).getSons());
        }
    }

    public EditText commentInput;

    /**
     * Opens the shared input dialog for answering the given reply at position, or the top comment
     * when comment is null. The dialog and its listeners are built only on the first call; later
     * calls reuse them and only refresh the text and the window layout.
     */
    public void showReplyDialog(ResultCommentBean.RecordsDTO comment, int position) {
        if (UserPreferences.getInstance().isGuest()) {
            onOneKeyClick();
            return;
        }
        // Here the parameter comment is a reply and is stored in reply; the field comment is left
        // unchanged.
        this.reply = comment;
        clickPosition = position;
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            commentInput = layout.findViewById(R.id.tv_comment);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            layout.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input sends nothing. The post always targets the top comment's id and
                    // blogId with the current user's id; which reply was tapped only changes how
                    // showComment updates the list.
                    if (commentInput.length() > 0) {
                        mPresenter.replyComment(CommunityReplyActivity.this.comment.blogId, commentInput.getText().toString(), CommunityReplyActivity.this.comment.getId(), UserPreferences.getInstance().getUser().id);
                    }
                }
            });
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Saving the text on every dismissal keeps an unsent draft in the send bar;
                    // showComment clears the input first, so a sent reply leaves no draft behind.
                    tvSendComment.setText(commentInput.getText().toString());
                }
            });
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    //弹出键盘
                    commentInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 100 ms after the dialog reports shown; the cursor moves to the
                            // end of any restored draft before the keyboard is requested.
                            commentInput.setFocusable(true);
                            commentInput.requestFocus();
                            commentInput.setSelection(commentInput.length());
                            KeyboardUtils.showSoftInput(getActivity(), commentInput);
                        }
                    }, 100);
                }
            });
            mDialog.setView(layout);
        }
        // Restores the draft kept in the send bar, the counterpart of the dismiss listener.
        commentInput.setText(tvSendComment.getText().toString());
        mDialog.show();
        // Window changes come after show(): clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard
        // serve the dialog's input, and bottom gravity with full width and content height pins the
        // dialog to the bottom edge.
        final Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void showComment(ResultCommentBean.RecordsDTO comment) {
        // The input is cleared before dismissing, so the dismiss listener copies an empty string
        // to the send bar.
        commentInput.setText("");
        mDialog.dismiss();
        if (this.reply != null) {
            // The new reply goes to the front of the tapped reply's sons, and only row
            // clickPosition + 1 is redrawn; for a reply tapped at position 2, that is row 3. The
            // local total grows by one and the title is rebuilt from it, with no reload.
            this.reply.getSons().add(0, comment);
            adapter.notifyItemChanged(clickPosition + 1);
            this.comment.total++;
            toolbarTitle.setText("查看" + this.comment.total + "条回复");
        } else {
            // A post from the send bar reloads the first page instead.
            mPresenter.loadComments("0", this.comment.getId(), true);
        }
        // Tells the launching screen that a reply was posted.
        setResult(RESULT_OK);
    }
}
