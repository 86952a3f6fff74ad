/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only what this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A bottom dialog of up to six wheels (year, month, day, hours, minutes, seconds). The submit
 * button hands the chosen time to the listener; both buttons close it.
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final WheelView year, month, day, hour, minute, second;

    public TimePickerView(Context context, final OnTimeSelectListener listener, final View.OnClickListener cancelListener,
                          String title, String cancelText, String submitText, boolean[] type, Calendar date) {
        // Unlike the library's TimePickerView, which extends BasePickerView and by default is
        // added over the activity's decor view, this stub does not extend BasePickerView and
        // always shows a bottom Dialog of its own.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View content = LayoutInflater.from(context).inflate(R.layout.pickerview_time, null);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvTitle = content.findViewById(R.id.tvTitle);
        tvTitle.setText(title != null ? title : "");
        TextView btnCancel = content.findViewById(R.id.btnCancel);
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        TextView btnSubmit = content.findViewById(R.id.btnSubmit);
        if (!TextUtils.isEmpty(submitText)) {
            btnSubmit.setText(submitText);
        }

        Calendar now = date != null ? date : Calendar.getInstance();
        year = wheel(content, R.id.year, type[0], START_YEAR, END_YEAR, now.get(Calendar.YEAR), context.getString(R.string.pickerview_year));
        month = wheel(content, R.id.month, type[1], 1, 12, now.get(Calendar.MONTH) + 1, context.getString(R.string.pickerview_month));
        day = wheel(content, R.id.day, type[2], 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), context.getString(R.string.pickerview_day));
        hour = wheel(content, R.id.hour, type[3], 0, 23, now.get(Calendar.HOUR_OF_DAY), context.getString(R.string.pickerview_hours));
        minute = wheel(content, R.id.min, type[4], 0, 59, now.get(Calendar.MINUTE), context.getString(R.string.pickerview_minutes));
        second = wheel(content, R.id.second, type[5], 0, 59, now.get(Calendar.SECOND), context.getString(R.string.pickerview_seconds));
        OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        year.setOnItemSelectedListener(monthChanged);
        month.setOnItemSelectedListener(monthChanged);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelect(getTime().getTime(), v);
                }
                dismiss();
            }
        });
    }

    private static WheelView wheel(View content, int id, boolean shown, int min, int max, int value, String label) {
        WheelView w = content.findViewById(id);
        w.setVisibility(shown ? View.VISIBLE : View.GONE);
        w.setCyclic(false);
        w.setAdapter(new RangeAdapter(min, max));
        w.setLabel(label);
        w.setCurrentItem(value - min);
        return w;
    }

    /** Keeps the day wheel to the length of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = Math.min(day.getCurrentItem(), days - 1);
        day.setAdapter(new RangeAdapter(1, days));
        day.setCurrentItem(current);
    }

    private Calendar getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1 + day.getCurrentItem(),
                hour.getCurrentItem(), minute.getCurrentItem(), second.getCurrentItem());
        return c;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The whole numbers min..max. */
    private static class RangeAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        RangeAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return index >= 0 && index < getItemsCount() ? min + index : 0;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
