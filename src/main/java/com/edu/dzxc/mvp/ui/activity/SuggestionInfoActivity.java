/*
 * Shows one feedback entry with its official answers and lets the user send a follow-up from a
 * bottom input dialog. The Intent ids, each defaulting to "0", go to the presenter's
 * loadFeedbackInfo at start and on pull-to-refresh. The presenter answers through showFeedbackInfo
 * and then onFinish, which stops the refresh and picks between the list and the error page. A
 * follow-up is sent through loadFeedbackDetail with feedbackId. When onAnswerSubmitted confirms
 * it, the input is cleared, the dialog closes and the entry reloads. The dialog is built once,
 * reused, and dismissed in onDestroy if it is still open.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import unnamed.KeyboardUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import unnamed.DaggerSuggestionComponent;
import unnamed.StatusBarUtils;
import unnamed.SuggestionContract;
import unnamed.SuggestionInfoAdapter;

/**
 *
 * Describe 提问建议详情
 *
 */
public class SuggestionInfoActivity extends BaseLoginActivity<SuggestionPresenter> implements SuggestionContract.View {
    @BindView(R.id.rv_message_list)
    public RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the latest bean exactly as the presenter gave it; its answers list is not changed
     * here.
     */
    public ResultSuggestionInfoBean info;
    public SuggestionInfoAdapter adapter;

    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;
    public EditText commentInput;
    public AlertDialog commentDialog;

    /**
     * These stay "0" unless initData finds non-empty Intent extras.
     */
    public String feedbackId = "0";
    public String feedbackShowId = "0";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        return R.layout.act_suggestion_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra comes back as null. Like an empty value, it falls back to "0" below.
        feedbackId = getIntent().getStringExtra("feedbackId");
        feedbackShowId = getIntent().getStringExtra("feedbackShowId");

        if (feedbackId == null || feedbackId.isEmpty()){
            feedbackId = "0";
        }

        if (feedbackShowId == null || feedbackShowId.isEmpty()){
            feedbackShowId = "0";
        }

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvSendComment = findViewById(R.id.tv_send_comment);
        tvSendComment.setHint("如对官方答复仍有异议，请再次反馈~");

        // A tap on the send bar opens the dialog with no record and position -1.
        findViewById(R.id.ll_send_comment).setOnClickListener(v -> onSendCommentClick(v));

        smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        // The first load; rvList has no adapter until showFeedbackInfo runs.
        mPresenter.loadFeedbackInfo(feedbackId,feedbackShowId);

    }


    private void onSendCommentClick(View view){
        showCommentDialog(  null,-1);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadFeedbackInfo(feedbackId,feedbackShowId);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void onPlaceholder() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }



    @Override
    public void showFeedbackInfo(ResultSuggestionInfoBean info) {
        this.info = info;
        // Every load, refreshes included, puts a new adapter in place of the previous one.
        rvList.setAdapter(adapter = new SuggestionInfoAdapter(info,this));

    }

    @Override
    public void onAnswerSubmitted(ResultSuggestionInfoBean.AnswersDTO recordsDTO) {
        // The input is emptied before dismiss because the dismiss listener copies it into
        // tvSendComment. This also clears the bar's draft.
        commentInput.setText("");
        commentDialog.dismiss();
        mPresenter.loadFeedbackInfo(feedbackId,feedbackShowId);
    }

    public void showCommentDialog(ResultCommentBean.RecordsDTO recordsDTO, int position) {
        // There is no guest check here. Every caller gets the dialog, which is created on the
        // first call only.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(getActivity(),
                    R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            commentInput = view.findViewById(R.id.tv_comment);

            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);

            view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blank input is ignored. The dialog stays open until onAnswerSubmitted.
                    if (commentInput.length() > 0) {
                        String content = commentInput.getText().toString();
                        // Unlike the comment in the evaluate screen, the follow-up is keyed by
                        // feedbackId and goes to loadFeedbackDetail.
                        mPresenter.loadFeedbackDetail(feedbackId,content);
                    }
                }
            });

            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    // Keeps the typed text as a draft in the bar after the dialog closes.
                    tvSendComment.setText(commentInput.getText().toString());
                }
            });
            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The 100 ms delay lets the dialog appear before focus is taken, the cursor is
                    // moved to the end and the keyboard is opened.
                    commentInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commentInput.setFocusable(true);
                            commentInput.requestFocus();
                            commentInput.setSelection(commentInput.length());
                            KeyboardUtils.showSoftInput(getActivity(), commentInput);
                        }
                    },100L);

                }
            });
            commentDialog.setView(view);


        }
        // Each time the dialog opens, it starts from the bar's draft. Typing "x" and dismissing
        // makes the next open start with "x".
        String text = tvSendComment.getText().toString();

        commentInput.setHint("如对官方答复仍有异议，请再次反馈~");
        commentInput.setText(text);
        commentDialog.show();

        // The window is only changed after show(), which makes it bottom-aligned and full-width.
        Window window = commentDialog.getWindow();

        // 允许弹窗内的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    @Override
    public void onFinish() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // The null check covers onFinish arriving before any showFeedbackInfo; in that case the
        // error page is shown.
        if(adapter == null || adapter.getItemCount() == 0){
            setErrorPageVisible(true);
        }else {
            setErrorPageVisible(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes an open dialog before the activity is torn down.
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        super.onDestroy();
    }
}
