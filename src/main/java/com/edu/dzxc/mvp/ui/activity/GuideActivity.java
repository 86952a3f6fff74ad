/*
 * Runs a splash screen with an advert. The presenter hands the ad image and link to showAd, which
 * saves both to SpUtils, shows the image and starts a countdown whose label can be tapped to skip.
 * The seconds remaining live in secondsLeft, which the timer, onStop and onResume all share, so
 * leaving the screen and coming back resumes the count instead of restarting it. The timer's end,
 * a skip tap, an ad tap with no link, or a count that ran out while away all leave through
 * mPresenter.startMainActivity. goToAppIntro leaves for AppIntroActivity instead.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.MyApplication;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.presenter.GuidePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import unnamed.GuideComponent;
import unnamed.GuideContract;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import unnamed.UpgradeDialog;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;
import javax.inject.Inject;
import com.jess.arms.di.component.AppComponent;

public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideContract.GuideView, UpgradeDialog.AdView {
    /**
     * Injected by setupActivityComponent; initData attaches this activity to it as its AdView.
     */
    @Inject
    public UpgradeDialog adHelper;
    @BindView(R.id.iv_ad)
    public ImageView ivAd;
    @BindView(R.id.tv_time)
    public TextView tvCountTimer;
    /**
     * Null until showAd first runs. It is set back to null on a skip tap, on an ad tap with no
     * link and in onDestroy; onResume restarts it only while it is non-null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Seconds still to count. Each onTick shows the value and then lowers it by one, so it reaches
     * 0 after six ticks and never goes below 0.
     */
    public int secondsLeft = 6;

    static {
        // Runs once when the class loads and lets AppCompat load vector drawables from resources
        // for every instance of this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void goToAppIntro() {
        // Asks for the advert, records the guide as seen, initializes the SDKs and sets the static
        // login flag, all before AppIntroActivity starts; finish then keeps Back from returning
        // here.
        mPresenter.loadAdvert();
        mPresenter.markGuideSeen();
        ((MyApplication) getApplication()).initSdks();
        BaseLoginActivity.loginEnabled = true;
        startActivity(new Intent(GuideActivity.this, AppIntroActivity.class));
        finish();
    }

    @Override
    public void showAd(String adUrl, String url) {
        // Both values are saved first, so the click listener below reads the link back from
        // SpUtils rather than from this call's arguments.
        SpUtils.putString("sp_ad_img", adUrl);
        SpUtils.putString("sp_ad_url", url);
        if (countDownTimer == null) {
            // Built for the seconds left, 6 * 1000 = 6000 ms at first, ticking every 1000 ms;
            // onResume builds it again for what is left.
            countDownTimer = newCountDownTimer();
        }
        // start restarts the same timer from the full length fixed when it was built, and cancel
        // first stops any run already going. With secondsLeft at 0 the timer is not started at
        // all.
        if (secondsLeft > 0) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
        Glide.with(this).load(adUrl).into(ivAd);
        // 点击跳转广告网址
        ivAd.setOnClickListener(v -> {
            String adUrl1 = SpUtils.getString("sp_ad_url");
            // A link that is null, empty or only spaces, such as "  ", counts as no link and ends
            // the splash instead.
            if (adUrl1 != null && adUrl1.trim().length() != 0) {
                Intent intent = new Intent(GuideActivity.this, LawDetailActivity.class);
                // The link goes out under the "law" extra and the timer is left alone, so onStop
                // cancels it and onResume resumes the count on return.
                intent.putExtra("law", SpUtils.getString("sp_ad_url"));
                startActivity(intent);
            } else {
                // Cancelled and nulled before leaving, so onFinish cannot call startMainActivity a
                // second time and onResume will not restart it.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                mPresenter.startMainActivity();
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ((MyApplication) getApplication()).initSdks();
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void exit() {
        killMyself();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons and lets the layout draw behind it; the
        // returned id is this screen's layout.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setPadding(this, 0, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that onFinish cannot reach the presenter after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop cancels the timer, so it is rebuilt for the seconds left and restarted here. If
        // the count already reached zero, the screen moves straight on.
        if (countDownTimer != null) {
            if (secondsLeft > 0) {
                countDownTimer.cancel();
                // A fresh timer is built because the old one would restart from its old full
                // length. With 4 seconds left, for example, the new one runs 4000 ms.
                countDownTimer = newCountDownTimer();
                countDownTimer.start();
            } else {
                mPresenter.startMainActivity();
            }
        }
    }

    private CountDownTimer newCountDownTimer() {
        // The length in ms is secondsLeft * 1000 at build time: 3 seconds left gives 3000 ms, with
        // a tick every 1000 ms.
        return new CountDownTimer(secondsLeft * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the current value, then lowers it: with 6 left the label reads 6 and
                // secondsLeft becomes 5. The guard stops it at 0 and skips a label that is already
                // unbound.
                if (tvCountTimer != null && secondsLeft > 0) {
                    tvCountTimer.setText((secondsLeft--) + "s跳过");
                }
            }

            @Override
            public void onFinish() {
                // Reached only when the full length passes without a cancel.
                mPresenter.startMainActivity();
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            // Only cancelled, not nulled, so onResume can tell a countdown was running and rebuild
            // it for the seconds left.
            countDownTimer.cancel();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects adHelper and the
        // presenter.
        GuideComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the full count of 6 before the first tick.
        tvCountTimer.setText(secondsLeft + "s跳过");
        // The skip tap cancels and nulls the timer so that neither onFinish nor onResume starts it
        // again, then leaves through the presenter.
        tvCountTimer.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            mPresenter.startMainActivity();
        });
        // Attaches this screen as the ad helper's view before the presenter checks for an upgrade.
        adHelper.attachView(this);
        mPresenter.checkUpgrade();
        UserPreferences.getInstance().setFirstRun(true);
    }
}
