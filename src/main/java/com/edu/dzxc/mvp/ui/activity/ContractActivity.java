/*
 * Screen that only shows a fixed remote agreement page in a WebView loaded in onCreate.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;

public class ContractActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        WebView webView = findViewById(R.id.webView);
        // No WebView settings are changed before loading, so the page opens with the defaults.
        webView.loadUrl("http://www.driving-school.example:7081/app/agree/ruanjianxukefuwuxieyi.html");
    }
}
