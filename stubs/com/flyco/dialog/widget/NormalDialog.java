/* Stand-in for FlycoDialog (com.flyco.dialog), not served: only what this app calls. */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * A confirm dialog: an optional title, a message and up to three buttons in a row. Each setter
 * returns the dialog; the views are built each time it is shown. A button with no listener
 * closes the dialog.
 */
public class NormalDialog extends Dialog {
    /** Title left-aligned above a line (the default). */
    public static final int STYLE_ONE = 0;
    /** Title centred, no line under it. */
    public static final int STYLE_TWO = 1;

    private final Context context;
    private String title = "温馨提示";
    private boolean titleShow = true;
    private float titleTextSize = 22f;
    private int titleTextColor = Color.parseColor("#61AEDC");
    private int titleLineColor = Color.parseColor("#61AEDC");
    private String content;
    private float contentTextSize = 17.5f;
    private int contentTextColor = Color.parseColor("#383838");
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int style = STYLE_ONE;
    private String[] btnTexts = {"取消", "确定"};
    private float[] btnTextSizes = {15f, 15f, 15f};
    private int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private int dividerColor = Color.parseColor("#DCDCDC");
    private int btnPressColor = Color.parseColor("#E3E3E3");
    private float widthScale = 0.88f;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        this.titleLineColor = titleLineColor;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    /** One to three button texts, left to right. */
    public NormalDialog btnText(String... btnTexts) {
        // Lengths outside one to three are silently ignored, and the earlier texts stay. The
        // library throws IllegalStateException for such lengths. Here the number of texts also
        // decides how many buttons are shown, where the library takes that count from btnNum.
        if (btnTexts.length >= 1 && btnTexts.length <= 3) {
            this.btnTexts = btnTexts;
        }
        return this;
    }

    public NormalDialog btnTextSize(float... btnTextSizes) {
        for (int i = 0; i < btnTextSizes.length && i < 3; i++) {
            this.btnTextSizes[i] = btnTextSizes[i];
        }
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        for (int i = 0; i < btnTextColors.length && i < 3; i++) {
            this.btnTextColors[i] = btnTextColors[i];
        }
        return this;
    }

    public NormalDialog btnPressColor(int btnPressColor) {
        this.btnPressColor = btnPressColor;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** The dialog's width as a share of the screen width. */
    public NormalDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    /** Listeners of the buttons, left to right. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        // Any number of listeners is accepted, including none. The library throws
        // IllegalStateException unless there are one to three listeners.
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Built on each show, so that a show displays what was set before it. */
    @Override
    protected void onStart() {
        super.onStart();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The panel is a plain white rectangle. The library draws it with rounded corners.
        root.setBackgroundColor(Color.WHITE);

        if (titleShow) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(titleTextColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            titleView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            titleView.setPadding(dp(20), dp(15), dp(20), dp(style == STYLE_TWO ? 0 : 15));
            root.addView(titleView);
            if (style != STYLE_TWO) {
                View line = new View(context);
                line.setBackgroundColor(titleLineColor);
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
            }
        }

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(contentTextColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setGravity(contentGravity);
        contentView.setMinHeight(dp(68));
        contentView.setPadding(dp(15), dp(10), dp(15), dp(10));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnTexts.length; i++) {
            if (i > 0) {
                View split = new View(context);
                split.setBackgroundColor(dividerColor);
                buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setTextColor(btnTextColors[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[i]);
            button.setGravity(Gravity.CENTER);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(btnPressColor));
            background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(background);
            final int index = i;
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (metrics.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
