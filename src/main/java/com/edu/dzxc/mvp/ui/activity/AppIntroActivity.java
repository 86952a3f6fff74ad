package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.ui.fragment.AppIntroEndFragment;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroCustomLayoutFragment;

import androidx.annotation.NonNull;

/**
 * Four-slide intro that moves to the next slide every 3 seconds until it reaches the end slide.
 * Skip and done both open MainActivity and close the intro.
 */
public class AppIntroActivity extends AppIntro {
    public final Handler handler = new Handler();
    /**
     * Once set, this is never reset. No auto-advance happens after the end slide.
     */
    public boolean reachedEndSlide = false;
    public Runnable autoAdvanceRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again because a callback queued before the end slide can still fire.
            if (!reachedEndSlide) AppIntroActivity.this.goToNextSlide(false);
        }
    };

    /**
     * Same exit as skip and done: opens MainActivity and closes the intro.
     */
    public void clickNext(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout1));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout2));
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout3));
        addSlide(new AppIntroEndFragment());

        // Hide Skip/Done button.
        setSkipButtonEnabled(false);
        // With the buttons hidden, the slides move by auto-advance or swipes.
        setButtonsEnabled(false);

        // ARGB colors for the selected and unselected indicator dots.
        setIndicatorColor(0xFF4285FE,0xFFB8E3FC);
        //3秒自动后滚动
        handler.postDelayed(autoAdvanceRunnable, 3000);
    }

    @Override
    public void onSkipPressed(@NonNull Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDonePressed(@NonNull Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onNextSlide() {
        super.onNextSlide();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        // Drops the pending advance before queuing a new one. This keeps at most one queued, so a
        // manual swipe restarts the 3-second wait instead of stacking timers.
        handler.removeCallbacks(autoAdvanceRunnable);
        if (!reachedEndSlide) {
            // Becomes true when the end slide is shown. After that nothing more is queued.
            reachedEndSlide = (newFragment instanceof AppIntroEndFragment);
            handler.postDelayed(autoAdvanceRunnable, 3000);
        }
        super.onSlideChanged(oldFragment, newFragment);
    }
}
