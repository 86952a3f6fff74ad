/*
 * Plays a video inside a WebView by loading a hosted player page with the video URL from the
 * launching intent, URL-encoded into the query string. The screen stays on while playing. When the
 * page asks for fullscreen, the player's view goes into a container on top, and the screen
 * switches to landscape without the status bar. Leaving fullscreen removes that view and switches
 * back to portrait.
 */
package com.edu.dzxc.mvp.ui.activity;

import timber.log.Timber;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;

import unnamed.StatusBarUtils;

/**
 * 播放页
 */
public class PlayActivity extends AppCompatActivity {
    /**
     * Key of the Bundle extra that must contain the "url" string.
     */
    public static final String EXTRA_MESSAGE = "message";

    public Bundle messageBundle;
    public FrameLayout fullscreenContainer;
    /**
     * The view WebView gave for fullscreen, kept so onHideCustomView can remove the same view.
     */
    public View customView;
    public String videoUrl;

    static {
        // Lets vector drawables load from resources through AppCompat on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The keep-screen-on flag is added before super.onCreate and setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        StatusBarUtils.setColor(this, Color.BLACK);

        // Runs before initWebView because that method builds the page address from videoUrl.
        parseIntentMessage();

        initWebView();
    }


    /**
     * A null hint closes the screen without a toast. The toast uses the application context, so it
     * outlives the finishing activity.
     */
    public final void showToastAndFinish(String errorHint) {
        if (errorHint != null) {
            Toast.makeText(getApplication(), errorHint, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    public final void parseIntentMessage() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Without the bundle, the user sees "无法播放" and the activity finishes.
        messageBundle = intent.getBundleExtra(EXTRA_MESSAGE);
        if (messageBundle != null) {
            videoUrl = messageBundle.getString("url");
            Timber.e("bundle->%s", messageBundle);
        } else {
            showToastAndFinish("无法播放");
        }
    }

    /**
     * Configures the WebView for the player page and loads it. The fullscreen container is looked
     * up here for FullscreenChromeClient.
     */
    public final void initWebView() {
        fullscreenContainer = findViewById(R.id.container);
        WebView webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        // The player page needs JavaScript to run.
        webSettings.setJavaScriptEnabled(true);// 设定支持javascript
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);// 设定使用推荐的窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);// 设定网页布局类型
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");// 设定编码格式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设定缓存模式

        //全屏支持
        webView.setWebChromeClient(new FullscreenChromeClient());
        //最外面的为uu，第二个为vu
        webView.loadUrl("http://yuntv.letv.com/bcloud.html?uu=YOUR_UU&vu="+Uri.encode(videoUrl)+"&pu=YOUR_PU&auto_play=1&width=640&height=360&lang=zh_CN");
    }

    public class FullscreenChromeClient extends WebChromeClient {

        /**
         * 点击全屏按钮的时候回调
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The view is added to the container and brought in front of the WebView before the
            // orientation changes.
            customView = view;
            // 进入全屏模式
            fullscreenContainer.addView(customView);
            fullscreenContainer.bringToFront();
            // 切换成横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * 点退出全屏的时候回调
         */
        @Override
        public void onHideCustomView() {
            // Returns if no fullscreen view was ever shown.
            if (customView == null) {
                return;
            }
            fullscreenContainer.removeView(customView);
            // 切换成竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

}
