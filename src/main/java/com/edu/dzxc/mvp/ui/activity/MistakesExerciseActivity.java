/*
 * Steps the user through wrong-answer questions shown as pages of a ViewPager2 backed by an
 * injected QuestionAdapter. initData sets a placeholder title, links page changes to updateTitle,
 * registers this activity as the answer listener and asks the presenter to load. The presenter
 * then drives the screen through setCurrentPage, showFailIcon, hideFailIcon, showNoMistakes and
 * setWindowAlpha. Tapping the title opens an injected popup, and tapping the fail icon reloads.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.presenter.MistakesExercisePresenter;

import java.util.Locale;

import unnamed.AnswerSelectionListener;
import unnamed.GlideImageLoader;
import unnamed.MistakesExerciseComponent;
import unnamed.MistakesExerciseContract;
import unnamed.QuestionAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;
import javax.inject.Inject;
import timber.log.Timber;

@Deprecated
public class MistakesExerciseActivity extends BaseLoginActivity<MistakesExercisePresenter> implements MistakesExerciseContract.MistakesModel, AnswerSelectionListener {
    //错题练习
    @BindView(R.id.toolbar_title_sub)
    public TextView toolbarTitleSub;
    @BindView(R.id.rv_exam)
    public ViewPager2 rvExam;
    @BindView(R.id.tvFail)
    public ImageView tvFail;
    @BindView(R.id.ivPass)
    public ImageView ivPass;
    @BindView(R.id.baseline)
    public View baseline;

    @Inject
    public QuestionAdapter adapter;
    @Inject
    public PopupWindow popupWindow;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Placeholder until the first page selection calls updateTitle.
        toolbarTitleSub.setText("--/--");
        rvExam.setAdapter(adapter);
        rvExam.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Timber.e("move to %d", position);
                // The position is zero-based; updateTitle adds one for display.
                updateTitle(position);
            }
        });
        // Registers this activity so answer picks reach onAnswerSelected.
        adapter.setListener(this);
        mPresenter.loadMistakeExercises();
    }


    @Override
    public void onAnswerSelected(MyAnswer answer) {
        // Answers go to the presenter only while isReviewMode returns true; otherwise the pick is
        // dropped here.
        if (mPresenter.isReviewMode()) {
            mPresenter.submitAnswer(answer);
        }
    }

    @Override
    public void showNoMistakes() {
        ivPass.setVisibility(View.VISIBLE);
        showMessage("真棒，您已没有错题哦");
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Changes the image loading strategy on the app-wide component, so it applies beyond this
        // screen; it runs before the layout id is returned.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().setLoadImgStrategy(new GlideImageLoader());
        return R.layout.activity_mistakes_exercise;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks are empty.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void setWindowAlpha(float alpha) {
        // Sets the window's alpha, adds FLAG_DIM_BEHIND, and then writes the attributes back so
        // the change takes effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setCurrentPage(int index) {
        // The index is one-based and is clamped to 1..count before conversion. With 10 items, 0
        // goes to page 0, 15 to page 9 and 4 to page 3. Passing false jumps without animation.
        int count = rvExam.getAdapter().getItemCount();
        if(index <= 0){
            index = 1;
        }
        if (index >= count){
            index = count;
        }
        rvExam.setCurrentItem(index - 1, false);
    }

    @Override
    public void hideFailIcon() {
        tvFail.setVisibility(View.GONE);
    }

    @Override
    public void showFailIcon() {
        tvFail.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MistakesExerciseComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void updateTitle(int index) {
        // Shows a one-based position over the total; index 2 with 10 items displays "3/10".
        toolbarTitleSub.setText(String.format(Locale.CHINA, "%d/%d", index + 1, adapter.getItemCount()));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @OnClick({R.id.toolbar_title_sub, R.id.tvFail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_sub:
                // The popup opens only when there is at least one question.
                if (adapter.getItemCount() > 0) {
                    popupWindow.showAsDropDown(baseline);
                }
                break;
            case R.id.tvFail:
                // Tapping the fail icon retries the same load that initData starts.
                mPresenter.loadMistakeExercises();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
