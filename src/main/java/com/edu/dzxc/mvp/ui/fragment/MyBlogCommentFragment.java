/*
 * Lists blog entries of type "comment" in a pull-to-refresh RecyclerView and lets the user reply
 * to, open or delete an entry. ButterKnife supplies the views and Dagger injects the presenter in
 * setupFragmentComponent; initData then wires the listeners and asks the presenter for the first
 * list. The presenter answers through the View2 callbacks: showBlogs fills the adapter, onFinish
 * stops the refresh and load-more indicators, and setRefreshing2 toggles the error page. Both
 * dialogs are built once and reused, so the entry each one acts on is stored in fields every time
 * it opens.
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
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlogContract;
import unnamed.BlogListAdapter;
import unnamed.DaggerMyBlogComponent;
import unnamed.UserPreferences;

public class MyBlogCommentFragment extends BaseFragment<MyBlogPresenter> implements BlogContract.View2 {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyBlogList;

    public BlogListAdapter blogAdapter;
    public AlertDialog commentDialog;
    public Dialog deleteDialog;
    public EditText tvComment;

    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Id of the entry the delete dialog was last opened for; the OK listener is created only once,
     * so it reads this field at click time.
     */
    public String selectId;
    /**
     * Sent with each list refresh, page load and delete request made from this fragment.
     */
    public String type = "comment";
    /**
     * Entry the reply dialog was last opened for; the send button reads it when clicked.
     */
    public ResultBlogBean.RecordsDTO dataBean;
    public int itemPosition = 0;

    public MyBlogCommentFragment() {
        // Registering in the constructor meets the AndroidX rule that result launchers be
        // registered before the fragment is created. Only RESULT_OK reloads the list; a cancelled
        // return leaves it as it is.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // 处理返回结果
                            mPresenter.refreshBlogList(type);
                        }
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-down reloads through refreshBlogList, while pull-up asks loadBlogList for more
        // entries.
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        llErrorPage.setOnClickListener(this::onErrorPageClick);

        rvMyBlogList.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The adapter starts empty; showBlogs fills it once the presenter answers.
        rvMyBlogList.setAdapter(blogAdapter = new BlogListAdapter(getActivity(), new ArrayList<>()));
        blogAdapter.setItemListener(new BlogListAdapter.BlogItemListener() {
            @Override
            public void onBlogClick(ResultBlogBean.RecordsDTO data, int position) {
                showCommentDialog(data, position);
            }

            @Override
            public void onAvatarClick(ResultBlogBean.RecordsDTO data, int position) {
                // The entry goes along as the "data" extra, and launching through activityLauncher
                // means a RESULT_OK return refreshes this list.
                Intent intent = new Intent(getActivity(), CommunityReleaseActivity.class);
                intent.putExtra("data", data);
                activityLauncher.launch(intent);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO data, int position) {
                // Guests are routed to onOneKeyClick; everyone else sends the entry id, "0" and
                // its current isZan value to updateBlogSetting.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                } else {
                    mPresenter.updateBlogSetting(data.id, "0", data.isZan);
                }
            }

            @Override
            public void onImageClick(ResultBlogBean.RecordsDTO data, int position) {
                // Deletion always goes through the confirmation dialog first.
                showDeleteDialog(data.id);
            }
        });

        mPresenter.refreshBlogList(type);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyBlogComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold the three ids that the view binding requires, otherwise binding
        // throws.
        return inflater.inflate(R.layout.fragment_my_blog_release, container, false);
    }

    private void onErrorPageClick(View view) {
        mPresenter.refreshBlogList(type);
    }

    @Override
    public void handleIntent(@NonNull Intent message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.startActivity(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onFinish() {
        // The view binding's unbind nulls this field, so a presenter callback that arrives after
        // the views are cleared is ignored.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setRefreshing2(boolean flag) {
        // GONE rather than INVISIBLE, so the hidden error page takes no space; while shown,
        // tapping it retries the refresh.
        llErrorPage.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.refreshBlogList(type);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadBlogList(type);
    }

    @Override
    public void onError2() {

    }

    @Override
    public void showBlogs(boolean isRefresh, List<ResultBlogBean.RecordsDTO> blogs) {
        // A result that arrives after the fragment has left its activity, or while the activity is
        // closing, is dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A refresh replaces the rows and a page load appends to them. For example, a refresh with
        // 10 entries leaves 10 rows, and a following page of 10 makes 20.
        if (isRefresh) {
            blogAdapter.setBlogs(blogs);
        } else {
            blogAdapter.addBlogs(blogs);
        }
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void showCommentDialog(ResultBlogBean.RecordsDTO dataBean, int position) {
        // The guest check comes first, so for a guest dataBean and itemPosition keep the values of
        // the previous opening.
        if (UserPreferences.getInstance().isGuest()) {
            onOneKeyClick();
            return;
        }
        this.dataBean = dataBean;
        this.itemPosition = position;
        // The dialog, its view and its listeners are created only on the first call; later calls
        // reuse them and only update the stored entry and the hint.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            tvComment = view.findViewById(R.id.tv_comment);
            tvComment.setFocusable(true);
            tvComment.setFocusableInTouchMode(true);
            view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input does nothing and leaves the dialog open; text made only of
                    // spaces has a length above zero and is sent.
                    if (tvComment.length() > 0) {
                        String str = tvComment.getText().toString();
                        // the dialog is reused, so reply to the item it was last opened for
                        mPresenter.replyToComment(MyBlogCommentFragment.this.dataBean.id, str, "0", UserPreferences.getInstance().getUser().id);
                        // Clearing the text before dismissing means the next opening starts with
                        // an empty field.
                        tvComment.setText("");
                        commentDialog.dismiss();
                    }

                }
            });

            commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Waits 100 ms after the dialog appears, then focuses the field, moves the
                    // caret to the end of any text and opens the soft keyboard.
                    tvComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvComment.setFocusable(true);
                            tvComment.requestFocus();
                            tvComment.setSelection(tvComment.length());
                            KeyboardUtils.showSoftInput(getActivity(), tvComment);
                        }
                    }, 100);
                }
            });
            commentDialog.setView(view);
        }
        // Rebuilt on every opening because the dialog is reused: the hint reads "回复 " followed by
        // the entry's userName and "：".
        tvComment.setHint(new SpanUtils().append("回复 ").setForegroundColor(0xFF999999).append(dataBean.userName + "：").create());

        // The window changes are made after show() on every opening. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the EditText take keyboard input, and the dialog sits at the
        // bottom at full width with its height following the content.
        commentDialog.show();
        Window window = commentDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        //宽度填充全屏
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    public final void showDeleteDialog(String id) {
        // Set before the lazy creation below because the OK listener reads it only when clicked.
        selectId = id;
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
                    // Sends the stored id together with type, then closes; Cancel only closes.
                    mPresenter.deleteBlog(selectId, type);
                    deleteDialog.dismiss();
                }
            });
            // Not cancelable, so Back and outside taps leave it open; only the two buttons close
            // it.
            deleteDialog = new AlertDialog.Builder(mContext, R.style.MyDialogStyle).setView(view).setCancelable(false).create();
        }
        deleteDialog.show();
    }
}
