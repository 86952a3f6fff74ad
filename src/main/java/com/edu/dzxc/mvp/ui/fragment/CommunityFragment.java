/*
 * A community feed page that loads blog posts for the current sortType through the presenter and
 * shows them in a RecyclerView backed by CommunityMessageAdapter. Pull-to-refresh, load-more and
 * the error page all go through refresh(), and the presenter answers through showBlogList and
 * setLoading. Row buttons are forwarded to the presenter; guests are sent to onOneKeyClick first.
 * One reusable comment dialog records the blog and row it was opened for, and showComment later
 * uses that record to update that row. The sort type must be given through withSortType before the
 * view is created, because initData reads it once.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.jess.arms.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlogContract2;
import unnamed.CommunityMessageAdapter;
import unnamed.CommunityVideoFragment;
import unnamed.DaggerCommunityComponent;
import unnamed.KeyboardUtils;
import unnamed.UserPreferences;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;

import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.VideoView;

public class CommunityFragment extends CommunityVideoFragment<CommunityPresenter> implements BlogContract2.View2 {

    @BindView(R.id.rv_message_list)
    public RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.btn_back_top)
    public View btnBackTop;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;

    @BindView(R.id.rg_sort_type)
    public RadioGroup radioGroup;
    @BindView(R.id.btn_sort_type_last_release)
    public RadioButton btnSortTypeLastRelease;
    @BindView(R.id.btn_sort_type_best)
    public RadioButton btnSortTypeBest;
    @BindView(R.id.btn_sort_type_km2)
    public RadioButton btnSortTypeKm2;
    @BindView(R.id.btn_sort_type_km3)
    public RadioButton btnSortTypeKm3;


    /**
     * Passed to loadBlogList on every refresh. It is overwritten by the radio buttons' tags and by
     * the select*Sort methods; the value "area" also keeps the sort radio group hidden.
     */
    public String sortType = "recommend";

    /**
     * Set by showBlogList from the size of the last page and read by setLoading to decide how the
     * load-more footer finishes.
     */
    public boolean noMoreData = false;

    public EditText commentInput;
    public AlertDialog commentDialog;

    /**
     * The blog and adapter position of the last opened comment dialog. The send button and
     * showComment act on these rather than on the blog the dialog was first built for.
     */
    public ResultBlogBean.RecordsDTO selectedBlog;
    public int selectedPosition = 0;
    /**
     * Set from outside before a reload; setLoading clears it once and schedules a scroll.
     */
    public boolean scrollToTopPending = false;

    /**
     * Pull-to-refresh and error retry reload the first page (isFro true), while load-more asks for
     * the next page to be appended.
     */
    private void onRefreshAction(@NonNull RefreshLayout layout) {
        refresh(true);
    }

    private void onLoadMoreAction(@NonNull RefreshLayout layout) {
        refresh(false);
    }

    private void onErrorRetry(View view) {
        refresh(true);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommunityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community, container, false);
    }

    public void noOp() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initVideoView();

        rvList.setLayoutManager(layoutManager = new LinearLayoutManager(mContext));
        // The host activity is cast to BaseActivity, so this fragment can only be attached to a
        // BaseActivity.
        rvList.setAdapter(adapter = new CommunityMessageAdapter(new ArrayList<>(), (BaseActivity) getActivity()));
        rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            // When a row scrolls off screen, the shared player is released if it sits inside that
            // row's player_container and is not full screen. This keeps a video from playing in a
            // recycled row.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null) {
                    if (v == videoView) {
                        VideoView player = CommunityFragment.this.videoView;
                        if (!player.isFullScreen()) {
                            releaseVideo();
                        }
                    }
                }
            }
        });
        adapter.setListener(new CommunityMessageAdapter.CommunityMessageListener() {
            @Override
            public void onPlayClick(PrepareView prepareView, ResultBlogBean.RecordsDTO blog, int position) {
                startPlayback(position);
            }

            @Override
            public void onCommentClick(ResultBlogBean.RecordsDTO blog, int position) {
                showCommentDialog(blog, position);
            }

            @Override
            public void onLikeClick(ResultBlogBean.RecordsDTO blog, int position) {
                // Guests cannot like posts and are sent to onOneKeyClick instead. The blog's
                // current isZan value is passed along unchanged.
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                    return;
                }
                mPresenter.setCommentLike(blog.id, "0", blog.isZan);
            }

            @Override
            public void onCollectClick(ResultBlogBean.RecordsDTO blog, int position) {
                if (UserPreferences.getInstance().isGuest()) {
                    onOneKeyClick();
                    return;
                }

                mPresenter.setBlogStar(blog.id, blog.isCollected);
            }

            @Override
            public void onReportClick(ResultBlogBean.RecordsDTO blog) {
                mPresenter.addToBlackList(blog.id, blog.userId);
            }

            @Override
            public void onCommentSend(ResultBlogBean.RecordsDTO blog, String comment) {
                mPresenter.addBlogComplaint(blog.id, comment);
            }
        });
        btnBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvList.scrollToPosition(0);
            }
        });

        // 区域列表不显示排序选项
        if (!"area".equals(sortType)) {
            // This check runs only once here, so a sortType changed after initData does not show
            // or hide the group.
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    // All four buttons are reset to normal weight first, so that only the newly
                    // checked button ends up bold.
                    btnSortTypeLastRelease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    btnSortTypeBest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    btnSortTypeKm2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    btnSortTypeKm3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    if (radioButton.isChecked()) {
                        radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Each button's tag holds its sort type. A reload happens only when the
                        // tag differs from the current sortType, which stops a second load when
                        // the select*Sort methods have already assigned sortType.
                        if (!sortType.equals(radioButton.getTag())) {
                            sortType = radioButton.getTag().toString();
                            refresh(true);
                        }
                    }
                }
            });
        }
        smartRefreshLayout.setOnRefreshListener(this::onRefreshAction);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMoreAction);
        llErrorPage.setOnClickListener(this::onErrorRetry);

        // The first page is loaded as soon as the listeners are set.
        refresh(true);
    }


    @Override
    public void refresh(boolean isFro) {
        // The inherited lastPosition is reset to -1 before every load, whether it replaces the
        // list or appends to it.
        lastPosition = -1;
        mPresenter.loadBlogList(sortType, isFro);
    }

    @Override
    public void showBlogList(boolean isFro, List<ResultBlogBean.RecordsDTO> blogDTOList) {
        // isFro true replaces the list with a first page; false appends the next page to the items
        // already shown.
        if (isFro) {
            adapter.setItems(blogDTOList);
        } else {
            adapter.addItems(blogDTOList);
        }
        // A page with fewer than 10 items counts as the last one. For example, 7 items set
        // noMoreData to true, while exactly 10 leave it false.
        noMoreData = blogDTOList.size() < 10;
    }

    @Override
    public void setLoading(boolean isFro) {
        // The views are null-checked because the binding clears them on unbind, and a response can
        // arrive after that.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (noMoreData) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (llErrorPage != null) {
            // The error page shows whenever the adapter is empty after a load, which also covers
            // an empty result.
            llErrorPage.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (scrollToTopPending) {
            scrollToTopPending = false;
            if (adapter.getItemCount() > 0) {
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The scroll target is the last item when there are at most 10 items,
                        // otherwise index 10. With 4 items it scrolls to 3; with 25 items it
                        // scrolls to 10. The 100 ms delay lets the new items lay out first.
                        rvList.scrollToPosition(adapter.getItemCount() <= 10 ? adapter.getItemCount() - 1 : 10);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object message) {

    }

    /**
     * Returns this so the call can be chained after the constructor, before the fragment is
     * attached.
     */
    public CommunityFragment withSortType(String sortType) {
        this.sortType = sortType;
        return this;
    }


    /**
     * The dialog is built on the first call and reused afterwards. Each call updates selectedBlog,
     * selectedPosition and the hint, and then reapplies the bottom, full-width window settings
     * after show().
     */
    public void showCommentDialog(ResultBlogBean.RecordsDTO blog, int position) {
        if (UserPreferences.getInstance().isGuest()) {
            onOneKeyClick();
            return;
        }
        this.selectedBlog = blog;
        this.selectedPosition = position;
        if (commentDialog == null) {
            this.commentDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
            View reportView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
            this.commentInput = reportView.findViewById(R.id.tv_comment);
            this.commentInput.setFocusable(true);
            this.commentInput.setFocusableInTouchMode(true);
            reportView.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input is ignored. The reply goes to the presenter, and the dialog
                    // stays open until showComment dismisses it.
                    if (commentInput.length() > 0) {
                        final String text = commentInput.getText().toString();
                        // the dialog is reused, so reply to the blog it is currently shown for
                        mPresenter.replyComment(selectedBlog.id, text, "0", UserPreferences.getInstance().getUser().id);
                    }
                }
            });

            this.commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Focus, the cursor at the end of the text, and the soft keyboard are
                    // requested 100 ms after the dialog shows, once its window can take input.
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
            this.commentDialog.setView(reportView);
        }
        // The hint is rebuilt on every call: a grey prefix followed by the selected blog author's
        // name.
        this.commentInput.setHint(new SpanUtils()
                .append("回复 ")
                .setForegroundColor(0xFF999999)
                .append(blog.userName + "：")
                .create());
        this.commentDialog.show();

        Window window = commentDialog.getWindow();
        // FLAG_ALT_FOCUSABLE_IM is cleared so that the EditText can bring up the soft keyboard;
        // the window is then pinned to the bottom at full width.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * sortType is set before check(), so the radio listener sees no change and does not reload.
     * The explicit refresh(true) then performs the single reload, even when the button was already
     * checked.
     */
    public void selectKm2Sort() {
        sortType = "km2";
        if (radioGroup.getCheckedRadioButtonId() != R.id.btn_sort_type_km2) {
            radioGroup.check(R.id.btn_sort_type_km2);
        }
        refresh(true);
    }

    public void selectKm3Sort() {
        sortType = "km3";
        if (radioGroup.getCheckedRadioButtonId() != R.id.btn_sort_type_km3) {
            radioGroup.check(R.id.btn_sort_type_km3);
        }
        refresh(true);
    }

    public void selectLatestSort() {
        sortType = "latest";
        if (radioGroup.getCheckedRadioButtonId() != R.id.btn_sort_type_last_release) {
            radioGroup.check(R.id.btn_sort_type_last_release);
        }
        refresh(true);
    }

    /**
     * Relies on showCommentDialog having set selectedBlog and selectedPosition. The new comment
     * goes to the top of that blog's list and only that row is redrawn; then the input is cleared
     * and the dialog closed.
     */
    @Override
    public void showComment(ResultCommentBean.RecordsDTO comment) {
        selectedBlog.getComments().add(0, comment);
        adapter.notifyItemChanged(selectedPosition);
        commentInput.setText("");
        commentDialog.dismiss();
    }
}
