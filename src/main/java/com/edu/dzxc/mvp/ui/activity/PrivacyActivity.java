/*
 * Shows the privacy policy: onCreate inflates a layout holding one WebView and points it at a
 * fixed remote HTML page, with no other logic.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;

public class PrivacyActivity extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("http://www.privacy-host.example:7081/app/agree/yinsizhengce.html");
    }
}
