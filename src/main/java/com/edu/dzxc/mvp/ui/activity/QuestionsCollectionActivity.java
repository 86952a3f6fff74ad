/*
 * Shows counts for a set of saved questions and lets the user start practice on them or clear
 * them. initData passes the "userType" extra to the presenter, which reports back through
 * setCounts and setEnable. Clicks forward either a type code or a clear request to the presenter.
 * The presenter holds the state; this class only renders numbers and routes taps, and getActivity
 * hands the presenter this instance.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.QuestionsCollectionPresenter;

import unnamed.DaggerQuestionsCollectionComponent;
import unnamed.QuestionsCollectionView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

@Deprecated
public class QuestionsCollectionActivity extends BaseLoginActivity<QuestionsCollectionPresenter> implements QuestionsCollectionView.View {

    @BindView(R.id.tvScore)
    public TextView tvScore;

    /**
     * Enabled and disabled only together with ClearMistake, through setEnable.
     */
    @BindView(R.id.tvPraWrong)
    public Button tvPraWrong;

    @BindView(R.id.ll_judge)
    public LinearLayout llJudge;
    @BindView(R.id.tv_judge)
    public TextView tvJudge;

    @BindView(R.id.tv_single)
    public TextView tvSingle;
    @BindView(R.id.ll_single)
    public LinearLayout llSingle;

    @BindView(R.id.tv_multi)
    public TextView tvMulti;
    @BindView(R.id.ll_multi)
    public LinearLayout llMulti;

    @BindView(R.id.ClearMistake)
    public Button ClearMistake;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String userType = getIntent().getStringExtra("userType");

        // Without the extra nothing is loaded, so the counts keep their layout defaults and the
        // buttons keep their initial enabled state.
        if (userType != null) {
            mPresenter.loadQuestions(userType);
        }

    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_questions_collection;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuestionsCollectionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Each view maps to a fixed code: the practice button to "0", the judge row to "1", single to
     * "2" and multi to "3"; ClearMistake instead asks the presenter to clear.
     */
    @OnClick({R.id.tvPraWrong, R.id.ll_judge, R.id.ll_single, R.id.ll_multi, R.id.ClearMistake})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPraWrong:
                mPresenter.startAnswerByType("0");
                break;
            case R.id.ll_judge:
                mPresenter.startAnswerByType("1");
                break;
            case R.id.ll_single:
                mPresenter.startAnswerByType("2");
                break;
            case R.id.ll_multi:
                mPresenter.startAnswerByType("3");
                break;
            case R.id.ClearMistake:
                mPresenter.clearCollection();
                break;
        }
    }

    @Override
    public void setCounts(int score, int judge, int single, int multi) {
        tvScore.setText(String.valueOf(score));
        tvJudge.setText(String.valueOf(judge));
        tvSingle.setText(String.valueOf(single));
        tvMulti.setText(String.valueOf(multi));
    }

    @Override
    public void setEnable(boolean enable) {
        tvPraWrong.setEnabled(enable);
        ClearMistake.setEnabled(enable);
    }
}
