/*
 * Shows the app's about screen. initView supplies the layout. initData writes the installed
 * version name into one text view and turns three bracketed agreement titles in another into
 * tappable spans, each opening its own page through a LawLinkSpan. No dependency injection is set
 * up here.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import unnamed.LawLinkSpan;

public class AboutActivity extends BaseActivity {

    static {
        //低于Android 5.0 支持矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version comes from the package manager entry for this app's own package. If the
        // lookup throws NameNotFoundException, the stack trace is printed, the version text keeps
        // its layout value, and the agreement links are still set up.
        try {
            ((TextView)findViewById(R.id.tv_current_version)).setText("示例驾考 v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initAgreement(findViewById(R.id.tv_agreement));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    /**
     * Span bounds are found by searching the fixed text for the bracket characters, so each span
     * covers one title including both brackets. Each search for the next pair starts at last + 1,
     * just past the previous closing bracket. The text must keep three bracket pairs in order, or
     * indexOf returns -1 and the span range breaks.
     */
    public final void initAgreement(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String agreement = "《服务协议》    《隐私政策》    《会员服务协议》";
        builder.append(agreement);
        LawLinkSpan serviceSpan = new LawLinkSpan(this, "https://www.driving-app.example/app/agree/serviceAgree.html");
        // For the first title the closing bracket is at index 5, so the span runs from 0 to 6.
        int last = agreement.indexOf("》", 0);
        builder.setSpan(serviceSpan, 0, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        LawLinkSpan privacySpan = new LawLinkSpan(this, "https://www.driving-app.example/app/agree/privacyAgree.html");
        int first = agreement.indexOf("《", last + 1);
        last = agreement.indexOf("》", last + 1);
        builder.setSpan(privacySpan, first, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        LawLinkSpan vipSpan = new LawLinkSpan(this, "https://www.driving-app.example/app/agree/vipServiceAgree.html");
        first = agreement.indexOf("《", last + 1);
        last = agreement.indexOf("》", last + 1);
        builder.setSpan(vipSpan, first, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // LinkMovementMethod makes the text view pass taps on to the clickable spans in its text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }
}
