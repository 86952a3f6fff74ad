/*
 * A picker with up to three option wheels, built entirely from a PickerViewConfig. The constructor
 * inflates either the default title bar with submit and cancel buttons or a caller-supplied custom
 * layout. It then creates a WheelOptions on the optionspicker layout and copies the config's
 * styling into it. setPicker and setNPicker load data and then reapply the selection indices
 * stored in the config, so a selection set before or after loading ends up on the wheels. Submit
 * reports the wheels' current indices to timeSelectListener, and both buttons close the picker.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
  public static final String TAG_SUBMIT = "submit";
  public static final String TAG_CANCEL = "cancel";
  public WheelOptions<T> optionsPicker;
  /**
   * Shared with the caller and changed here: the setSelected methods write option1 to option3 into
   * it, and refreshSelection reads them back.
   */
  public PickerViewConfig pickerConfig;

  public OptionsPickerView(PickerViewConfig config) {
    super(config.context);
    this.pickerConfig = config;
    initView(config.context);
  }

  public final void initView(Context context) {
    setDialogOutSideCancelable();
    initViews();
    initAnim();
    initEvents();

    // The default branch needs layoutResId to contain tvTitle, rv_topbar, btnSubmit and btnCancel;
    // the tags set here are how onClick tells the two buttons apart.
    if (pickerConfig.pickerLayout == null) {
      LayoutInflater.from(context).inflate(pickerConfig.layoutResId, contentView);
      TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
      RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
      TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
      TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
      btnSubmit.setTag(TAG_SUBMIT);
      btnCancel.setTag(TAG_CANCEL);
      btnSubmit.setOnClickListener(this);
      btnCancel.setOnClickListener(this);
      // Null or empty texts fall back to the library's string resources; an empty title shows
      // blank.
      btnSubmit.setText(TextUtils.isEmpty(pickerConfig.submitText) ?
              context.getResources().getString(R.string.pickerview_submit) : pickerConfig.submitText);
      btnCancel.setText(TextUtils.isEmpty(pickerConfig.cancelText) ?
              context.getResources().getString(R.string.pickerview_cancel) : pickerConfig.cancelText);
      tvTitle.setText(TextUtils.isEmpty(pickerConfig.titleBarText) ? "" : pickerConfig.titleBarText);
      btnSubmit.setTextColor(pickerConfig.submitColor);
      btnCancel.setTextColor(pickerConfig.cancelColor);
      tvTitle.setTextColor(pickerConfig.titleColor);
      rv_topbar.setBackgroundColor(pickerConfig.bgTitleColor);
      btnSubmit.setTextSize(pickerConfig.buttonTextSize);
      btnCancel.setTextSize(pickerConfig.buttonTextSize);
      tvTitle.setTextSize(pickerConfig.titleSize);

    } else {
      // Inflating with a non-null root attaches the layout and returns that root, so customLayout
      // receives contentView and must wire up its own controls.
      pickerConfig.pickerLayout.customLayout(LayoutInflater.from(context).inflate(pickerConfig.layoutResId, contentView));
    }

    // Both branches require an optionspicker LinearLayout in the layout; its background takes
    // dividerColor.
    LinearLayout optionspickerView = (LinearLayout) findViewById(R.id.optionspicker);
    optionspickerView.setBackgroundColor(pickerConfig.dividerColor);
    optionsPicker = new WheelOptions<T>(optionspickerView, pickerConfig.isTitle);
    if (pickerConfig.optionsSelectChangeListener != null) {
      optionsPicker.setOptionsSelectChangeListener(pickerConfig.optionsSelectChangeListener);
    }
    optionsPicker.setSubTitleSize(pickerConfig.textSizeOut);
    optionsPicker.setItemsPerPage(pickerConfig.itemsPerPage);
    optionsPicker.setRtl(pickerConfig.isRtl);
    optionsPicker.setLabels(pickerConfig.optionLabel1,
            pickerConfig.optionLabel2, pickerConfig.optionLabel3);
    optionsPicker.setColors(pickerConfig.bgColor,
            pickerConfig.textColorCenter, pickerConfig.textColorOut);
    optionsPicker.setCyclic(pickerConfig.cyclic,
            pickerConfig.isDialog, pickerConfig.isCenterLabel);
    optionsPicker.setTypeface(pickerConfig.typeface);
    optionsPicker.setCenterLabelVisible(pickerConfig.isCenterLabelVisible);
    optionsPicker.setTextSizeOut(pickerConfig.textSizeOut);
    optionsPicker.setDividerType(pickerConfig.dividerType);
    optionsPicker.setLineSpacingMultiplier(pickerConfig.lineSpacingMultiplier);
    optionsPicker.setTimeSizeX(pickerConfig.option1Offset);
    // The center text size also comes from textSizeOut, so centered and outer items get the same
    // size.
    optionsPicker.setTextSizeCenter(pickerConfig.textSizeOut);
    setDecorView(pickerConfig.decorView);
  }

  /**
   * Runs after every data or selection change, so the wheels show the indices stored in the config
   * whichever was set first.
   */
  public final void refreshSelection() {
    if (optionsPicker != null) {
      // option1, option2 and option3 hold the selected indices of the three wheels, as
      // set in setSelectedOptions.
      optionsPicker.setCurrentItems(pickerConfig.option1, pickerConfig.option2, pickerConfig.option3);
    }
  }

  /**
   * Reports the currently selected options to the select listener.
   */
  public void returnResult() {
    // Only indices are reported, not the items themselves. Without a listener, submit just closes
    // the picker.
    if (pickerConfig.timeSelectListener != null) {
      int[] optionsCurrentItems = optionsPicker.getCurrentItems();
      pickerConfig.timeSelectListener.onPositionChanged(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], clickView);
    }
  }

  public void setPicker(List<T> options1Items) {
    setPicker(options1Items, null, null);
  }

  public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
    setPicker(options1Items, options2Items, null);
  }

  /**
   * Each later list is nested one level deeper than the one before it.
   */
  public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
    optionsPicker.setPicker(options1Items, options2Items, options3Items);
    refreshSelection();
  }

  /**
   * Sets three independent (not linked) option lists.
   */
  public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
    // Linkage is switched off before the lists are loaded, so they go in as independent wheels.
    optionsPicker.setLinkage(false);
    optionsPicker.setNPicker(options1Items, options2Items, options3Items);
    refreshSelection();
  }

  /**
   * Only the first index changes; option2 and option3 keep their earlier values.
   */
  public void setSelectedOption(int option1) {
    pickerConfig.option1 = (option1);
    refreshSelection();
  }

  public void setSelectedOptions(int option1, int option2) {
    pickerConfig.option1 = (option1);
    pickerConfig.option2 = (option2);
    refreshSelection();
  }

  public void setSelectedOptions(int option1, int option2, int option3) {
    pickerConfig.option1 = (option1);
    pickerConfig.option2 = (option2);
    pickerConfig.option3 = (option3);
    refreshSelection();
  }

  @Override
  public boolean isDialog() {
    // Dialog mode follows pickerConfig.isDialog.
    return pickerConfig.isDialog;
  }

  public void setTitle(String text) {
    TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
    // tvTitle can be absent when a custom layout is used, in which case nothing happens.
    if (tvTitle != null) {
      tvTitle.setText(text);
    }
  }

  @Override
  public void onClick(View v) {
    String tag = (String) v.getTag();
    if (tag.equals(TAG_SUBMIT)) {
      returnResult();
    } else if (tag.equals(TAG_CANCEL)) {
      if (pickerConfig.cancelClickListener != null) {
        pickerConfig.cancelClickListener.onClick(v);
      }
    }
    // Every click that reaches here closes the picker, after the submit result or the cancel
    // listener has run.
    dismiss();
  }
}
