/*
 * Clickable text span that, when tapped, opens the law detail screen for the stored law name, and
 * draws its text in the paint's link color.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.ui.activity.LawDetailActivity;

public class LawLinkSpan extends ClickableSpan {

    public Context context;
    public String lawName;

    public LawLinkSpan(Context context, String lawName) {
        this.context = context;
        this.lawName = lawName;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, LawDetailActivity.class);
        // The name travels under the extra key "law"; the detail screen has to read that same key.
        intent.putExtra("law", lawName);
        context.startActivity(intent);
    }

    // 覆盖此方法取消下划线和设置颜色
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
