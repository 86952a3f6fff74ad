/*
 * Shows counts of wrong answers and bookmarked questions for one subject, opens either list, and
 * clears either list after confirmation. initData reads "subjectType" from the intent and asks the
 * presenter for counts, which return through showMistakesCount. clickWay either opens
 * AnswerNewActivity for a result or stores which list to clear in userType and shows a confirm
 * dialog. Returning from AnswerNewActivity reloads the counts so they match changes made there.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.MistakesCount;
import com.edu.dzxc.mvp.presenter.MistakesPresenter;
import com.jess.arms.base.BaseActivity;

import unnamed.MistakesComponentImpl;
import unnamed.MistakesContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;

@Deprecated
public class MistakesActivity extends BaseActivity<MistakesPresenter> implements MistakesContract.MistakesView {

    public AlertDialog clearDialog;

    static {
        // Runs once when the class loads, enabling vector drawables from resources for the whole
        // process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.tvErrorScore)
    public TextView tvErrorScore;

    @BindView(R.id.tvCollectScore)
    public TextView tvCollectScore;

    @BindView(R.id.cl_collect)
    public View clCollect;

    @BindView(R.id.cl_error)
    public View clError;

    /**
     * userType is "wrong" or "collect" and is set before showClearDialog; subjectType comes from
     * the intent and goes with every presenter call and started activity.
     */
    public String userType, subjectType;

    public static final int REQUEST_CODE = 206;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mistakes;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MistakesComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subjectType = getIntent().getStringExtra("subjectType");

        // The first argument is null; only the subject type selects the counts.
        mPresenter.loadMistakesCount(null, subjectType);
    }

    @OnClick({R.id.ClearMistakeCollect, R.id.ClearMistakeError, R.id.cl_collect, R.id.cl_error})
    public void clickWay(View view) {
        // The clear buttons set userType first because the dialog text, button colour and save
        // call all read it.
        switch (view.getId()) {
            case R.id.ClearMistakeError:
                userType = "wrong";
                showClearDialog();
                break;
            case R.id.ClearMistakeCollect:
                userType = "collect";
                showClearDialog();
                break;
            case R.id.cl_collect:
                startAnswerActivity("我的收藏", "collect");
                break;
            case R.id.cl_error:
                startAnswerActivity("我的错题", "wrong");
                break;
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showMistakesCount(MistakesCount result) {
        // A null result leaves the previous counts shown. A zero count disables its row: errorbook
        // 0 makes the wrong-answer row unclickable while collection 3 keeps the bookmark row
        // active.
        if (result != null) {
            tvErrorScore.setText(result.errorbook + "");
            tvCollectScore.setText(result.collection + "");
            //点击情况
            clError.setEnabled(result.errorbook > 0);
            clCollect.setEnabled(result.collection > 0);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts reload for any result code, a back press included.
        if (requestCode == REQUEST_CODE) {
            mPresenter.loadMistakesCount(null, subjectType);
        }
    }

    /**
     * Built once and reused; the show listener sets text and button colour from the current
     * userType each time, so one dialog serves both lists. It cannot be cancelled, so only its
     * buttons close it, and OK calls saveMistake with userType and subjectType.
     */
    public final void showClearDialog() {
        if (clearDialog == null) {
            View view = View.inflate(this, R.layout.dialog_mistakes_clear, null);
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> clearDialog.dismiss());
            view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                mPresenter.saveMistake(userType, subjectType);
                clearDialog.dismiss();
            });
            TextView message = view.findViewById(R.id.tv_message);
            TextView okButton = view.findViewById(R.id.btn_ok);
            clearDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setCancelable(false)
                    .create();

            clearDialog.setOnShowListener(dialog -> {
                message.setText(new StringBuilder().append("确认清空").append("wrong".equals(userType) ? "错题" : "收藏").append("吗？").toString());
                okButton.setBackgroundResource("wrong".equals(userType) ? R.color.color_mistakes_error : R.color.color_mistakes_collect);
            });
        }
        clearDialog.show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * REQUEST_CODE links the return to onActivityResult, which reloads the counts.
     */
    public final void startAnswerActivity(String title, String userType) {
        Intent intent = new Intent(this, AnswerNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("userType", userType);
        intent.putExtra("subjectType", subjectType);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
