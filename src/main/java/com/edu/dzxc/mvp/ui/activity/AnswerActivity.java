/*
 * Runs a question practice screen in a ViewPager2 with two modes picked by a toggle group: answer
 * mode backed by QuestionAdapter2 and remember mode backed by AnswerAdapter. The userType intent
 * extra chooses which question set loadPracticeMode asks the presenter for. The presenter then
 * drives the view through callbacks such as promptResumePosition, moveToNext, refreshPage and the
 * fail-icon methods. Each page selection runs updatePage, which refreshes the counter, the right
 * and wrong counts, the favourite icon and the question audio. finish saves the current page per
 * userType so promptResumePosition can offer it on the next visit.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.presenter.AnswerPresenter;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Locale;

import unnamed.AnswerAdapter;
import unnamed.AnswerContract2;
import unnamed.AnswerResultView;
import com.jess.arms.di.component.AppComponent;
import unnamed.AudioPlayer;
import unnamed.DaggerAnswerComponent;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import unnamed.GlideImageLoader;
import javax.inject.Inject;
import unnamed.LoadingDialog;
import com.jess.arms.utils.Preconditions;
import unnamed.QuestionAdapter2;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

@Deprecated
public class AnswerActivity extends BaseLoginActivity<AnswerPresenter> implements AnswerContract2.View, AnswerResultView {

    @BindView(R.id.tv_wrong)
    public TextView tvWrong;
    @BindView(R.id.tv_page_pos)
    public TextView tvPagePos;
    @BindView(R.id.tvFail)
    public ImageView tvFail;
    @BindView(R.id.toolbar_toggle_header)
    public MaterialButtonToggleGroup toggleButton;
    @BindView(R.id.container)
    public ViewPager2 container;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_speak)
    public ImageView ivSpeak;
    @BindView(R.id.baseline)
    public View baseline;
    @BindView(R.id.iv_store)
    public ImageView ivStore;

    @Inject
    public PopupWindow popupWindow;
    @Inject
    public LoadingDialog helper;
    @Inject
    public NormalDialog dialog;
    @Inject
    public AnswerAdapter rememberAdapter;
    @Inject
    public QuestionAdapter2 answerAdapter;

    /**
     * Used only for the delayed page advance. onDestroy removes any pending advance and then drops
     * the handler.
     */
    public Handler handler = new Handler();
    /**
     * Moves one page forward. moveToNext posts it so the move happens 500 ms after the call.
     */
    public Runnable nextPageRunnable = new Runnable() {
        @Override
        public void run() {
            container.setCurrentItem(container.getCurrentItem() + 1);
        }
    };

    static {
        //低于Android 5.0 支持矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Selects the question set. Its first character picks the practice kind, as decoded in
     * loadPracticeMode.
     */
    public String userType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAnswerComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .injectAnswer(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userType = getIntent().getStringExtra("userType");
        ivSpeak.setVisibility(View.VISIBLE);
        // The on or off state lives in the AudioPlayer instance, not in this activity, so the icon
        // is read from it.
        ivSpeak.setImageResource(AudioPlayer.getInstance(getApplicationContext()).isEnabled() ? R.drawable.ic_speak_on : R.drawable.ic_speak_off);
        toggleButton.addOnButtonCheckedListener((group, checkedId, isChecked) -> onModeChanged(group, checkedId, isChecked));
        answerAdapter.setPager(this);
        container.setAdapter(answerAdapter);
        // This callback also fires for programmatic setCurrentItem calls, so every page change
        // goes through updatePage.
        container.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        loadPracticeMode(userType);
    }

    /**
     * Only the checked event of each button acts. answerPosition holds the last remember-mode page
     * and rememberPosition the last answer-mode page, and both start at 0. The outgoing page is
     * saved before the adapter swap, and the other mode's page is restored after it.
     */
    private void onModeChanged(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (checkedId) {
            case R.id.btn_mode_answer:
                if (isChecked) {
                    //先记录安记背模式的游标，然后切换到安答题模式到上次退出时的游标位置
                    answerPosition = container.getCurrentItem();
                    container.setAdapter(answerAdapter);
                    container.setCurrentItem(rememberPosition);
                    tvRight.setVisibility(View.VISIBLE);
                    tvWrong.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_mode_remember:
                if (isChecked) {
                    //先记录安答题模式的游标，然后切换到安记背模式到上次退出时的游标位置
                    rememberPosition = container.getCurrentItem();
                    container.setAdapter(rememberAdapter);
                    container.setCurrentItem(answerPosition);
                    tvRight.setVisibility(View.GONE);
                    tvWrong.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets the app-wide image loader strategy to Glide before the layout is returned, so later
        // loads through the app component use it.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().setLoadImgStrategy(new GlideImageLoader());
        return R.layout.activity_answer;
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData() {

    }


    @Override
    public void promptResumePosition() {
        // The prompt appears only when a saved column is above 0, and it is shown 1-based: a saved
        // 4 reads as question 5. Confirming jumps there and calls updatePage directly. The other
        // button only dismisses the dialog.
        Position position = mPresenter.findPosition(userType);
        if (position != null && position.c > 0) {
            int column = position.c;
            String msg = String.format(Locale.CHINA, "您上次的浏览记录是第%d题，现在是否从第%d题开始继续浏览?", column + 1, column + 1);
            dialog.content(msg);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    container.setCurrentItem(column);
                    updatePage(column);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showAnswer(MyAnswer myAnswer) {

    }

    @Override
    public void loadImage(ImageView iv, String url) {
        mPresenter.loadImage(iv, url);
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 透明度
     */
    @Override
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added together with the alpha so the content behind this window is
        // dimmed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void hideFailIcon() {
        tvFail.setVisibility(View.GONE);
    }

    @Override
    public void showFailIcon() {
        tvFail.setVisibility(View.VISIBLE);
    }

    public int rememberPosition;
    public int answerPosition;

    @Override
    public void finish() {
        //finish前保存浏览记录供下次进入时恢复
        RecyclerView.Adapter<?> adapter = container.getAdapter();
        Position position = new Position(container.getCurrentItem(), adapter.getItemCount());
        mPresenter.updatePosition(position, userType);
        Timber.d("finish");
        super.finish();
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @OnClick({R.id.iv_speak, R.id.ll_store, R.id.tvFail, R.id.tv_page_pos})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_speak:
                // Flips the shared audio flag, then redraws the icon from the new value.
                AudioPlayer.getInstance(getApplicationContext()).setEnabled(!AudioPlayer.getInstance(getApplicationContext()).isEnabled());
                ivSpeak.setImageResource(AudioPlayer.getInstance(getApplicationContext()).isEnabled() ? R.drawable.ic_speak_on : R.drawable.ic_speak_off);
                break;
            case R.id.ll_store:
                //答题模式和记背模式下均可操作收藏
                int pos = container.getCurrentItem();
                mPresenter.onItemClick(pos);
                break;
            case R.id.tvFail:
                //加载题库失败时点击重新加载
                loadPracticeMode(userType);
                break;
            case R.id.tv_page_pos:
                popupWindow.showAsDropDown(baseline);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending advance before the handler is dropped, so the runnable cannot touch
        // the pager afterwards.
        handler.removeCallbacks(nextPageRunnable);
        handler = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any question audio once the screen is no longer visible.
        AudioPlayer.getInstance(this).stopPlayback();
    }

    /**
     * "P", "R" and "H" prefixes mean targeted, random and error-history practice; each passes the
     * second character to the presenter and needs at least two characters. Only exactly "S" loads
     * favourites, so "S1" falls through to sequential practice with the whole string. For example,
     * "R1" calls loadRandomQuestions("1") and searchQuestions("1"). A null type loads nothing.
     */
    public final void loadPracticeMode(String userType) {
        if (userType != null) {
            if (userType.startsWith("P")) {
                setTitle("针对练习");
                mPresenter.loadQuestionsFromCache();
                mPresenter.searchQuestions(userType.substring(1, 2));
            } else if (userType.equals("S")) {
                setTitle("我的收藏");
                mPresenter.loadQuestionsFromCache();
                mPresenter.loadCollectionsFromCache();
            } else if (userType.startsWith("R")) {
                setTitle("随机练习");
                mPresenter.loadRandomQuestions(userType.substring(1, 2));
                mPresenter.searchQuestions(userType.substring(1, 2));
            } else if (userType.startsWith("H")) {
                setTitle("易错题库");
                mPresenter.loadAnswerHistory(userType.substring(1, 2));
                mPresenter.searchQuestions(userType.substring(1, 2));
            } else {
                setTitle("顺序练习");
                mPresenter.loadAllQuestions(userType);
                mPresenter.searchQuestions(userType);
            }
        }
    }

    /**
     * The counter is 1-based, so page 0 of 20 shows "1/20". Right and wrong counts update only in
     * answer mode. In both modes the audio key is taken from answerAdapter's answers at this
     * position.
     */
    @Override
    public void updatePage(int position) {
        refreshStoreIcon(position);
        switch (toggleButton.getCheckedButtonId()) {
            case R.id.btn_mode_answer:    //答题模式处理
                Timber.d("pos->%d w:%d r:%d", position, answerAdapter.getWrongCount(), answerAdapter.getRightCount());
                tvPagePos.setText(String.format(Locale.CHINA, "%d/%d", position + 1, answerAdapter.getItemCount()));
                tvRight.setText(String.valueOf(answerAdapter.getRightCount()));
                tvWrong.setText(String.valueOf(answerAdapter.getWrongCount()));
                AudioPlayer.getInstance(getApplicationContext()).playAudio(answerAdapter.getAnswers().get(position).question.stxh);
                break;
            case R.id.btn_mode_remember:    //记背模式处理
                tvPagePos.setText(String.format(Locale.CHINA, "%d/%d", position + 1, rememberAdapter.getItemCount()));
                AudioPlayer.getInstance(getApplicationContext()).playAudio(answerAdapter.getAnswers().get(position).question.stxh);
                break;
        }
    }

    @Override
    public void moveToNext() {
        // With 10 items and the current page at 9, 10 < 10 fails, so no advance is posted. Instead
        // the last counts are written, in answer mode only.
        if (container.getCurrentItem() + 1 < container.getAdapter().getItemCount()) {
            handler.postDelayed(nextPageRunnable, 500);
        } else {
            if (toggleButton.getCheckedButtonId() == R.id.btn_mode_answer) {
                //只有安答题模式才更新答题数统计
                tvRight.setText(String.valueOf(answerAdapter.getRightCount()));
                tvWrong.setText(String.valueOf(answerAdapter.getWrongCount()));
            }
        }
    }

    @Override
    public void refreshPage() {
        Timber.d("update");
        //刷新收藏图标
        refreshStoreIcon(container.getCurrentItem());
    }

    @Override
    public void refreshStoreIcon(int position) {
        boolean isCollected = mPresenter.isCollected(position);
        ivStore.setImageResource(isCollected
                ? R.drawable.ic_shoucang_1
                : R.drawable.ic_shoucang);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Clamps the request to the last index. With 10 items, 15 becomes 9 and -2 becomes 0.
        int itemCount = container.getAdapter().getItemCount() - 1;
        if (currentPage < 0) {
            currentPage = 0;
        }
        if (currentPage > itemCount) {
            currentPage = itemCount;
        }
        container.setCurrentItem(currentPage);
    }

}
