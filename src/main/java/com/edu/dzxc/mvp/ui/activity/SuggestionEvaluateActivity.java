/*
 * Shows one feedback entry with its answers and lets a signed-in user post a comment on it from a
 * bottom input dialog. The two ids read from the Intent, each defaulting to "0", go to the
 * presenter's loadFeedbackInfo at start and on every pull-to-refresh. The presenter answers
 * through showFeedbackInfo, which builds a new adapter, and then through onFinish, which stops the
 * refresh animation and picks between the list and the error page. The input dialog and the notice
 * dialog are each built on first use and reused. The draft text moves between the dialog's input
 * and the tvSendComment bar each time the dialog opens or closes.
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
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionInfoBean;
import com.edu.dzxc.mvp.presenter.SuggestionPresenter;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import unnamed.DaggerSuggestionComponent;
import unnamed.StatusBarUtils;
import unnamed.SuggestionContract;
import unnamed.SuggestionInfoAdapter;
import unnamed.UserPreferences;

/**
 *
 * Describe 提问建议评价
 *
 */
public class SuggestionEvaluateActivity extends BaseActivity<SuggestionPresenter> implements SuggestionContract.View {
    @BindView(R.id.rv_message_list)
    public RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the bean from the latest showFeedbackInfo call, after its first answer has been moved
     * into answer.
     */
    public ResultSuggestionInfoBean info;
    public SuggestionInfoAdapter adapter;

    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;
    public EditText commentInput;
    public AlertDialog commentDialog;

    /**
     * Both ids keep "0" unless initData finds a non-empty Intent extra; they are sent again
     * unchanged on every reload.
     */
    public String feedbackId = "0";
    public String feedbackShowId = "0";

    /**
     * Built on the first successful submit and reused for later ones.
     */
    public AlertDialog noticeDialog;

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
        // getStringExtra returns null when the extra is absent, so the checks below turn both a
        // missing and an empty value into "0".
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
        tvSendComment.setHint("写下你的评论~");

        // A tap anywhere on the send bar opens the input dialog with no target record and position
        // -1.
        findViewById(R.id.ll_send_comment).setOnClickListener(v -> onSendCommentClick(v));

        smartRefreshLayout.setOnRefreshListener(this::onRefresh);

        // The result arrives later through showFeedbackInfo and onFinish, so rvList has no adapter
        // until then.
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
        // Throws at once on a null message instead of passing it to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }



    @Override
    public void showFeedbackInfo(ResultSuggestionInfoBean info) {
        // Takes the first answer out of the list and keeps its text in info.answer. For answers
        // [a, b, c], info.answer becomes a.content and the adapter gets [b, c]. The bean passed in
        // is changed in place.
        if (info.getAnswers().size()>0){
            info.answer = info.getAnswers().remove(0).content;
        }
        this.info = info;
        // Every load, refreshes included, replaces the adapter rather than updating the old one.
        rvList.setAdapter(adapter = new SuggestionInfoAdapter(info,getActivity()));

    }

    @Override
    public void onAnswerSubmitted(ResultSuggestionInfoBean.AnswersDTO recordsDTO) {
        commentInput.setText("");
        commentDialog.dismiss();
        mPresenter.loadFeedbackInfo(feedbackId,feedbackShowId);

       showNoticeDialog();


    }

    public void showCommentDialog(ResultCommentBean.RecordsDTO recordsDTO, int position) {
        // Guests are sent to onOneKeyClick and get no dialog; the dialog is not even built for
        // them.
        if(UserPreferences.getInstance().isGuest()){
            onOneKeyClick();
            return;
        }

        // The dialog, its view and its listeners are created only once. Later calls only refresh
        // the text and show it again.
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
                    // An empty input does nothing. The dialog stays open until onAnswerSubmitted
                    // reports that the comment went through.
                    if (commentInput.length() > 0) {
                        String content = commentInput.getText().toString();
                        // The comment is sent with feedbackShowId only, not feedbackId.
                        mPresenter.loadFeedbackAnswers(feedbackShowId,content);
                    }
                }
            });

            commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    // Keeps whatever was typed as a draft in the bar, so closing the dialog does
                    // not lose it.
                    tvSendComment.setText(commentInput.getText().toString());
                }
            });
            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Waits 100 ms after the dialog shows before taking focus, moving the cursor
                    // to the end and opening the keyboard, so these run against a window that is
                    // already visible.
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
        // Reopening restores the draft. If "abc" was typed and the dialog closed, the bar holds
        // "abc", the input is set to "abc", and the delayed task puts the cursor after it.
        String text = tvSendComment.getText().toString();

        commentInput.setHint("写下你的评论~");
        commentInput.setText(text);
        commentDialog.show();

        // The window is changed after show() so that the bottom gravity and the full width apply
        // to the dialog as it appears.
        Window window = commentDialog.getWindow();

        // 允许弹窗内的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    public final void showNoticeDialog(){

        if (noticeDialog == null) {
            View view = View.inflate(this,R.layout.dialog_suggestion_notice,null);

            // A tap anywhere on the notice view closes it.
            view.setOnClickListener(v -> noticeDialog.dismiss());

            TextView tvMessage = view.findViewById(R.id.tv_message);

            SpanUtils spanUtils = new SpanUtils();
            // Three spans form one sentence; only the middle span gets the ARGB colour 0xFF0A95FF.
            spanUtils.append("评价已").append("提交成功").setForegroundColor(0xFF0A95FF).append("，审核通过后即可显示");
            tvMessage.setText(spanUtils.create());
            noticeDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(true)
                    .create();


        }
        noticeDialog.show();

    }

    @Override
    public void onFinish() {
        // Checked because the bound views are nulled when the bindings are cleared.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        // The error page appears whenever the adapter has no rows to show.
        if(adapter.getItemCount() == 0){
            setErrorPageVisible(true);
        }else {
            setErrorPageVisible(false);
        }
    }
}
