/*
 * Shows the user's mistake count and lets them clear their mistakes or open the exercise screen.
 * setupActivityComponent fills the injected fields, and initData then syncs the switch with the
 * presenter and asks it to load the count. The presenter answers through showScore, showLoading,
 * hideLoading and showMessage. The count is loaded again whenever the exercise screen started from
 * here returns.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.MistakesCollectionPresenter;

import unnamed.LoadingDialog;
import unnamed.MistakesCollectionComponent2;
import unnamed.MistakesContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;
import javax.inject.Inject;

@Deprecated
public class MistakesCollectionActivity extends BaseLoginActivity<MistakesCollectionPresenter> implements MistakesContract.MistakesView {

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so the count reloads after
     * the exercise screen closes.
     */
    public static final int REQUEST_MISTAKES_EXERCISE = 206;

    @BindView(R.id.tvScore)
    public TextView tvScore;
    @BindView(R.id.checkClear)
    public SwitchCompat checkClear;


    @Inject
    public LoadingDialog loadingDialog2;

    static {
        // Runs once when the class loads and turns on vector drawables from resources for the
        // whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The switch is set before its listener is attached, so this initial value does not call
        // setNotifyEnabled.
        checkClear.setChecked(mPresenter.isLoggedIn());
        checkClear.setOnCheckedChangeListener((compoundButton, b) -> {
            mPresenter.setNotifyEnabled(b);
        });
        // The result comes back asynchronously through showScore.
        mPresenter.loadMistakesCount();
    }



    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mistakes_collection;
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

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so repeated or unmatched calls are harmless;
        // showLoading mirrors this.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) loadingDialog2.dismiss();
    }

    @Override
    public void showScore(String score) {
        tvScore.setText(score);
    }

    @Override
    public void showLoading() {
        if (loadingDialog2 != null && !loadingDialog2.isShowing()) loadingDialog2.show();
    }

    /**
     * Both views share one handler; the binding class attaches the click listeners that call it.
     */
    @OnClick({R.id.ClearMistake, R.id.tvPraWrong})
    public void clickWay(View view) {
        switch (view.getId()) {
            case R.id.ClearMistake:
                mPresenter.clearMistakes();
                break;
            case R.id.tvPraWrong:
                Intent intent = new Intent(MistakesCollectionActivity.this, MistakesExerciseActivity.class);
                // Started for a result only so that onActivityResult can refresh the count on
                // return.
                startActivityForResult(intent, REQUEST_MISTAKES_EXERCISE);
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
       // Builds the screen's component with this activity as its module and injects every @Inject
       // field, including loadingDialog2, before initData runs.
       MistakesCollectionComponent2
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever resultCode is, so a cancelled exercise still refreshes the count.
        if (requestCode == REQUEST_MISTAKES_EXERCISE) {
            mPresenter.loadMistakesCount();
        }
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
