/*
 * Static factories for the app's dialogs: the bottom list dialog, AlertDialogs for confirm, text
 * input, item lists and single or multiple choice, and a date-then-time picker chain. The
 * factories return dialogs without showing them. The exception is the time dialog, which
 * showTimePicker shows itself once a date is set. That chain ends in setDateTimeText, which writes
 * "year-MM-dd HH:mm:00" into the given TextView. Multi-choice dialogs write each toggle back into
 * the caller's boolean array, optionally through a leading select-all row.
 */
package com.edu.dzxc.mvp.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.edu.dzxc.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 对话框帮助类
 */
public class DialogHelper {

  /** 创建底部列表对话框 */
  public static BottomCirTraDialog createListDialog(Activity activity,
                                                     BottomCirTraDialog.ItemClickListener listener,
                                                     List<String> items) {
    // The same style serves as the dialog theme here and as the window animation in
    // BottomCirTraDialog.onCreate.
    return new BottomCirTraDialog(activity, R.style.BottomDialogStyle, listener, items);
  }

  /** 创建底部列表对话框（从数组） */
  public static BottomCirTraDialog createListDialogFromArray(Activity activity,
                                                              BottomCirTraDialog.ItemClickListener listener,
                                                              String[] items) {
    return createListDialog(activity, listener, Arrays.asList(items));
  }

  /** 显示日期选择器 */
  public static DatePickerDialog showDatePicker(Context ctx, final TextView tv) {
    // Holds the current time: its year, month and day seed the date dialog, and its hour and
    // minute later seed the time dialog.
    final Calendar cd = Calendar.getInstance();
    // Setting a date opens the time dialog, and the text is written only after a time is also set.
    DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month,
                                                            dayOfMonth) -> showTimePicker(ctx, tv, cd, view, year, month,
            dayOfMonth);
    return new DatePickerDialog(ctx, onDateSetListener, cd.get(Calendar.YEAR),
            cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH));
  }

  /** 创建确认对话框 */
  public static Dialog createConfirmDialog(Context ctx, String title,
                                            String msg, DialogInterface.OnClickListener... dialogListeners) {
    // At least one listener is required, because dialogListeners[0] throws
    // ArrayIndexOutOfBoundsException on an empty array. Being non-cancelable, the dialog closes
    // only through its buttons.
    return new AlertDialog.Builder(ctx).setTitle(title).setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("确定", dialogListeners[0])
            .setNegativeButton("取消",
                    dialogListeners.length > 1 ? dialogListeners[1] : null)
            .create();
  }

  public static Dialog createEditDialog(Context ctx, String title,
                                         EditText editText, DialogInterface.OnClickListener... dialogListeners) {
    // A null, empty or whitespace-only title falls back to the default prompt.
    String t = isBlank(title) ? "请输入消息" : title;
    return new AlertDialog.Builder(ctx).setTitle(t).setView(editText)
            .setPositiveButton("确定", dialogListeners[0])
            .setNegativeButton("取消",
                    dialogListeners.length > 1 ? dialogListeners[1] : null)
            .create();
  }

  public static Dialog createItemsDialog(final Context ctx,
                                          String[] items, DialogInterface.OnClickListener listener) {
    // There is no confirm button, and tapping an item calls listener with that item's index.
    return new AlertDialog.Builder(ctx).setItems(items, listener)
            .setNegativeButton("取消", null).create();
  }

  public static Dialog createSingleChoiceAdapterDialog(final Context ctx,
                                                       ListAdapter adapter, int checkedItem,
                                                       DialogInterface.OnClickListener onClickListener,
                                                       DialogInterface.OnClickListener confirm_listener) {
    // Picking a row only calls onClickListener and keeps the dialog open, while confirm_listener
    // runs on the positive button.
    return new AlertDialog.Builder(ctx).setSingleChoiceItems(adapter,
            checkedItem, onClickListener)
            .setPositiveButton("确定", confirm_listener)
            .setNegativeButton("取消", null).create();
  }

  public static Dialog createMultiChoiceDialog(final Context ctx,
                                                final String[] items, final boolean[] checkedItem,
                                                DialogInterface.OnClickListener confirm_listener) {
    return createMultiChoiceDialogWithSelectAll(ctx, items, checkedItem,
            confirm_listener, false);
  }

  public static Dialog createMultiChoiceDialogWithSelectAll(final Context ctx,
                                                             final String[] items, final boolean[] checkedItem,
                                                             DialogInterface.OnClickListener confirm_listener,
                                                             final boolean isToAll) {
    // With isToAll, row 0 becomes a select-all entry and each item moves down one row. For
    // example, items {"A","B"} give n=3, rows {"全选","A","B"} and checks {false, checkedItem[0],
    // checkedItem[1]}.
    String[] array;
    boolean[] array2;
    int length = items.length;
    int n;
    if (isToAll) {
      n = length + 1;
    } else {
      n = length;
    }
    array = new String[n];
    array2 = new boolean[n];
    // The guard skips this when there are no rows. Without isToAll the loop overwrites row 0 with
    // items[0], so the label survives only in select-all mode. The select-all row always starts
    // unchecked.
    if (n > 0) {
      array[0] = "全选";
      array2[0] = false;
    }
    for (int i = 0; i < items.length; ++i) {
      array[(isToAll ? (i + 1) : i)] = items[i];
      array2[(isToAll ? (i + 1) : i)] = checkedItem[i];
    }

    return new AlertDialog.Builder(ctx).setMultiChoiceItems(array, array2,
            new DialogInterface.OnMultiChoiceClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which,
                                  boolean isChecked) {
                if (which == 0) {
                  if (isToAll) {
                    // The loop runs over n-1 rows, one per item. For each, it updates the dialog's
                    // check array, the caller's array and the ListView's visible check state.
                    for (int i = 0; i < n - 1; ++i) {
                      array2[(i + 1)] = isChecked;
                      checkedItem[i] = isChecked;
                      ((AlertDialog) dialog).getListView().setItemChecked(i + 1, isChecked);
                    }
                  } else {
                    // Without isToAll, row 0 is an ordinary item, and its index matches
                    // checkedItem directly.
                    checkedItem[which] = isChecked;
                  }
                } else {
                  // Maps the row back to the item index; with select-all, row 2 is checkedItem[1].
                  checkedItem[(isToAll ? (which - 1) : which)] = isChecked;
                }
                // Keeps the dialog's own check array in line with the tapped row.
                array2[which] = isChecked;

                ((BaseAdapter) ((AlertDialog) dialog).getListView().getAdapter())
                        .notifyDataSetChanged();
              }
            }).setPositiveButton("确定", confirm_listener)
            .setNegativeButton("取消", null).create();
  }

  public static Dialog createSingleChoiceListDialog(final Context ctx,
                                                     ListAdapter adapter, int checkedItem,
                                                     DialogInterface.OnClickListener onClickListener) {
    // There are no buttons, so onClickListener alone must act on, or dismiss after, a selection.
    return new AlertDialog.Builder(ctx).setSingleChoiceItems(adapter,
            checkedItem, onClickListener).create();
  }

  public static Dialog createSingleChoiceArrayDialog(final Context ctx,
                                                     String[] items, int checkedItem,
                                                     DialogInterface.OnClickListener onClickListener) {
    return new AlertDialog.Builder(ctx).setSingleChoiceItems(items,
            checkedItem, onClickListener).create();
  }

  /**
   * Returns true for null, for empty, and when every character is whitespace. For example, " \t"
   * is blank and " a " is not.
   */
  public static boolean isBlank(CharSequence cs) {
    int strLen;
    if (cs == null || (strLen = cs.length()) == 0)
      return true;
    for (int i = 0; i < strLen; i++) {
      if (!Character.isWhitespace(cs.charAt(i)))
        return false;
    }
    return true;
  }

  public static void setDateTimeText(final TextView tv, int year, int monthOfYear,
                                      int dayOfMonth, TimePicker timePicker, int hourOfDay, int minuteOfHour) {
    StringBuilder sb = new StringBuilder();
    // The month is shifted by one because the picker months count from zero, and each field below
    // 10 gets a leading zero. For example, month index 2 and day 5 become "03-05", and hour 9 with
    // minute 7 become "09:07:00".
    sb.append(year).append("-")
            .append(((monthOfYear + 1 > 9) ? "" : "0")).append(monthOfYear + 1)
            .append("-").append(((dayOfMonth > 9) ? "" : "0"))
            .append(dayOfMonth).append(" ");

    // 时
    sb.append(((hourOfDay > 9) ? "" : "0"))
            .append(hourOfDay)
            .append(":")
            .append(((minuteOfHour > 9) ? "" : "0")).append(minuteOfHour)
            .append(":00");

    tv.setText(sb.toString());
  }

  public static void showTimePicker(final Context ctx, final TextView tv,
                                     final Calendar cd, DatePicker datePicker, final int YEAR,
                                     final int MONTH, final int DAY_OF_MONTH) {
    // Captures the date already set, so only the hour and minute come from this dialog.
    TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay,
                                                            minuteOfHour) -> setDateTimeText(tv, YEAR, MONTH, DAY_OF_MONTH, view, hourOfDay, minuteOfHour);
    // The final true selects the 24-hour view. The start time comes from cd, which was read when
    // the date dialog was built.
    new TimePickerDialog(ctx, onTimeSetListener, cd.get(Calendar.HOUR_OF_DAY),
            cd.get(Calendar.MINUTE), true).show();
  }
}
