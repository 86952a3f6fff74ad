package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.presenter.StudentUnlockPresenter;

import unnamed.DensityUtil;
import unnamed.UnlockComponent;
import unnamed.UnlockView;

/**
 * Looks up a user by phone and unlocks subject four for them, at a cost of one point. The point
 * balance is shown at the top.
 */
public class StudentUnlockActivity extends BaseLoginActivity<StudentUnlockPresenter> implements UnlockView.View, View.OnClickListener {
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.et_phone)
    public TextView etPhone;
    @BindView(R.id.tv_result_message)
    public TextView tvResultMessage;
    @BindView(R.id.btn_unlock)
    public TextView btnUnlock;

    /**
     * Created with the activity on the main thread, so the delayed dismiss below runs on the UI
     * thread.
     */
    public Handler handler = new Handler();
    public AlertDialog unlockSuccessDialog;
    public int integral;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on initView having parsed integral before this runs.
        tvIntegral.setText("" + integral);

        tvResultMessage.setGravity(Gravity.CENTER_VERTICAL);
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("积分获取方法：").bold().fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13421773)
                .append("每成功发布一次动态即可获得1积分").fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13421773)
                .append("\n积分用途说明：").bold().fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13421773)
                .append("可").fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13421773)
                .append("为自己或学员解锁科目四").fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13795841)
                .append("，每为一人解锁成功则消耗1积分；").fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13421773)
                .append("积分越多，教练曝光度越高").fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13795841)
                .append("，推荐学员越多。").fontSize(DensityUtil.sp2px(15.0F)).foregroundColor(-13421773)
                .create();
        tvResultMessage.setText(stringBuilder);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // parseInt throws NumberFormatException if the "integral" extra is missing or not a
        // decimal integer, so callers must pass it as a string.
        this.integral = Integer.parseInt(getIntent().getStringExtra("integral"));
        return R.layout.act_student_unlock;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UnlockComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public User user;

    public final void showUnlockSuccessDialog() {
        if (unlockSuccessDialog == null) {
            View layout = View.inflate(getActivity(), R.layout.dialog_del_sucess, null);
            TextView tvMessage = layout.findViewById(R.id.tv_message);
            tvMessage.setText("解锁成功");
            unlockSuccessDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle)
                    .setView(layout)
                    .setCancelable(false)
                    .create();
            // Closes itself two seconds after being shown
            unlockSuccessDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The listener fires on every show, so each show gets its own 2-second timer.
                    // The dialog is not cancelable, so only this timer closes it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000L);
                }
            });
        }
        unlockSuccessDialog.show();
    }

    @OnClick({R.id.btn_rule, R.id.btn_points_details, R.id.btn_get_integral, R.id.btn_screen, R.id.btn_unlock})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rule:
                startActivity(new Intent(this, LawDetailActivity.class).putExtra("law", "https://www.site.example/app/agree/aScoreInstruction.html"));
                break;
            case R.id.btn_points_details:
                startActivity(new Intent(this, PointsDetailsPageActivity.class));
                break;
            case R.id.btn_get_integral:
                startActivity(new Intent(this, CommunityReleaseActivity.class));
                // The points screen closes after opening the release page.
                finish();
                break;
            case R.id.btn_screen:
                String phone = etPhone.getText().toString().trim();
                // Only the length is checked: exactly 11 characters after trimming. Non-digits
                // pass.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showMessage("请填写正确的手机号");
                    return;
                }
                mPresenter.loadUserInfo(phone);
                break;
            case R.id.btn_unlock:
                // user is set only by a previous lookup through showUserInfo. A failed lookup
                // leaves it null.
                if (user == null) {
                    showMessage("未找到手机号，请重新输入");
                    return;
                }
                // The unlock goes through login with the phone of the user found.
                mPresenter.login(user.phone);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUnlockSuccess() {
        btnUnlock.setText("已解锁");
        btnUnlock.setEnabled(false);
        showUnlockSuccessDialog();
        // The balance is adjusted locally and never shown below 0.
        integral--;
        if (integral < 0) {
            integral = 0;
        }
        tvIntegral.setText("" + integral);
    }

    @Override
    public void showUserInfo(User user) {
        this.user = user;
        // Switches from the centre-vertical layout used for the points explanation to full
        // centring for lookup results.
        tvResultMessage.setGravity(Gravity.CENTER);
        if (this.user == null) {
            tvResultMessage.setText("未查找到手机号，请重新输入");
            btnUnlock.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder stringBuilder = new SpanUtils()
                    .append("手机号:").foregroundColor(-6710887)
                    .append(this.user.phone).foregroundColor(-13795841).bold().fontSize(DensityUtil.sp2px(18.0F))
                    .create();
            tvResultMessage.setText(stringBuilder);
            btnUnlock.setVisibility(View.VISIBLE);
            // "0" means still locked. Any other value, including null, shows the button as already
            // unlocked and disabled.
            btnUnlock.setEnabled("0".equals(this.user.km4Lock));
            btnUnlock.setText("0".equals(this.user.km4Lock) ? "花费1积分解锁" : "已解锁");
        }
    }
}
