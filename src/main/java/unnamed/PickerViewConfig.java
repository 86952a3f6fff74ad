/*
 * Holds every setting a wheel picker uses, whether it picks from option lists or picks a date and
 * time. These cover labels, offsets, listeners, initial selections, the date range, colors, text
 * sizes and the layout. The fields are public, start with defaults and are set directly. The
 * constructor only chooses which layout resource to inflate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerViewConfig {
    /**
     * Fully opaque ARGB defaults. submitColor, cancelColor, titleColor, bgColor and bgTitleColor
     * below start with these same values.
     */
    public static final int btnColorNormal = 0xFF057DFF;
    public static final int bgColorTitle = 0xFFF5F5F5;
    public static final int colorTitle = 0xFF000000;
    public static final int bgColorDefault = 0xFFFFFFFF;
    /**
     * Type codes for the constructor. Only optionsLayoutType is tested, so timeLayoutType and any
     * other value select the time layout.
     */
    public static final int optionsLayoutType = 1;
    public static final int timeLayoutType = 2;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public int yearOffset;
    public int monthOffset;
    public int dayOffset;
    public int hoursOffset;
    public int minutesOffset;
    public int secondsOffset;
    public ViewGroup decorView;
    public Context context;//上下文
    public String optionLabel1;
    public String optionLabel2;
    public String optionLabel3;
    public CustomLayoutListener pickerLayout;
    public OptionsSelectChangeListener optionsSelectChangeListener;
    public View.OnClickListener cancelClickListener;//取消按钮
    public OptionsSelectListener optionsSelectListener;
    public OnItemSelectedListener timeSelectChangeListener;
    public ViewPositionListener timeSelectListener;
    public String submitText;
    public String cancelText;
    public boolean isDialog;
    public String titleBarText;
    public int option1;
    public int option2;
    public int option3;
    public int option1Offset;
    public int option2Offset;
    public int option3Offset;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar currentDate;
    public int startYear;
    public int endYear;
    public boolean cyclic = false;
    public boolean isDraggable = false;
    public boolean isDecorView = false;
    public boolean isRtl = false;
    /**
     * Six flags, one for each time wheel. By default the first three are on and the last three are
     * off.
     */
    public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
    public boolean isLunar = false;
    public boolean isCenterLabel = false;
    /**
     * 17 is Android's Gravity.CENTER, which combines center-vertical (16) and center-horizontal
     * (1).
     */
    public int textGravity = 17;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int bgColor = 0xFFFFFFFF;
    public int bgTitleColor = 0xFFF5F5F5;
    public int buttonTextSize = 17;
    public int titleSize = 18;
    public int textSizeOut = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int outsideColor = 0xFFFFFFFF;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabelVisible = true;
    public boolean isTitle = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsPerPage = 9;
    public boolean isAlphaGradient = false;
    public int layoutResId;

    /**
     * 选择布局
     *
     * @param type 1 为选项布局，其他为时间布局
     */
    public PickerViewConfig(int type) {
        // Any type other than 1 falls through to the time layout; for example, both 2 and 0 give
        // pickerview_time.
        if (type == optionsLayoutType) {
            layoutResId = R.layout.pickerview_options;
        } else {
            layoutResId = R.layout.pickerview_time;
        }
    }
}
