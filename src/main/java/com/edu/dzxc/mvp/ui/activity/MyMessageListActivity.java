/*
 * Lists messages in a recycler view with pull-to-refresh and load-more, and shows a single message
 * in a detail dialog. The refresh gesture and the first load call refreshMessageList, and the
 * load-more gesture calls loadMessageList. The presenter then reports back through onFinish, which
 * stops the spinners, and through showErrorPage. showMessageInfo reuses one detail dialog and
 * marks an unread message read once. The read-all button opens a confirmation dialog before asking
 * the presenter to mark everything read.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import javax.inject.Inject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;
import com.edu.dzxc.mvp.presenter.MyMessageListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.MessageListContract;
import unnamed.MessageComponentFactory;
import unnamed.MyMessageAdapter;

/**
 * 消息列表
 */
public class MyMessageListActivity extends BaseLoginActivity<MyMessageListPresenter> implements MessageListContract.View {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyMessageList;

    /**
     * Set by the injection in setupActivityComponent; initData attaches it to the list, so
     * injection has to have happened first.
     */
    @Inject
    public MyMessageAdapter adapter;
    public AlertDialog messageDialog;
    public AlertDialog confirmReadDialog;
    /**
     * The message the detail dialog shows. The dialog's show listener reads it at show time, so
     * the one dialog presents whichever message was chosen last.
     */
    public ResultMyMessageListBean.RecordsDTO selectedMessage;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 刷新加载更多监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshMessageList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMessageList();
            }
        });
        // btn_all_read is looked up directly rather than bound, since it only needs a click
        // handler.
        findViewById(R.id.btn_all_read).setOnClickListener(this::onReadAllClick);
        rvMyMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMyMessageList.setAdapter(adapter);
        // 获取消息列表
        mPresenter.refreshMessageList();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_message_list;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the snackbar.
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
        MessageComponentFactory.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorPage(boolean show) {
        llErrorPage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onFinish() {
        // This field is null after unbinding, so a late callback then does nothing. Otherwise both
        // the refresh and load-more indicators are stopped, whichever one was running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessageInfo(ResultMyMessageListBean.RecordsDTO message) {
        this.selectedMessage = message;
        // Built once and reused; later calls skip straight to show.
        if (messageDialog == null) {
            View view = View.inflate(this, R.layout.dialog_message_info, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            });
            // Not cancelable, so back presses and outside taps leave it open; only the cancel
            // button dismisses it.
            messageDialog = new AlertDialog.Builder(this, R.style.MyDialogStyle).setView(view).setCancelable(false).create();
            messageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    tvTitle.setText(selectedMessage.title);
                    tvMessage.setText(selectedMessage.content);
                    // The timestamp is treated as epoch milliseconds and shown as year-month-day
                    // hour:minute in the device's default locale.
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                            .format(new Date(selectedMessage.timestamp));
                    tvTime.setText(format);
                }
            });
        }
        messageDialog.show();
        // Only status "0" triggers markAsRead. Setting status to "1" afterwards means reopening
        // the same message sends no second request.
        if ("0".equals(selectedMessage.status)) {
            mPresenter.markAsRead(selectedMessage.id);
        }
        selectedMessage.status = "1";
    }

    public void showReadDialog() {
        // Created once on first use, like the detail dialog, and shown again on later taps.
        if (confirmReadDialog == null) {
            View view = View.inflate(this, R.layout.dialog_message_read, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmReadDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter to mark all messages read, then closes the dialog without
                    // waiting for the result.
                    mPresenter.markAllAsRead();
                    confirmReadDialog.dismiss();
                }
            });
            confirmReadDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
            // The transparent window background lets the inflated layout supply the dialog's whole
            // look; getWindow is available here because create() has already run.
            confirmReadDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        confirmReadDialog.show();
    }

    @Override
    public void closePage() {
        finish();
    }

    private void onReadAllClick(View view) {
        showReadDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
