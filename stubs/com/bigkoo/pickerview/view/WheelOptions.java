/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only what this app calls. */
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The three option wheels (R.id.options1..3) of an options picker. Linked (setPicker), the second
 * wheel shows the sub-list of the first wheel's item and the third that of the second's; unlinked
 * (setNPicker), the three lists are independent. A wheel without a list is hidden.
 */
public class WheelOptions<T> {
    private final View view;
    private final WheelView[] wheels;
    /** Linked: on a change above, keep the lower wheels' indices where they still fit (else start at 0). */
    private final boolean restoreItem;
    private boolean linkage = true;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnOptionsSelectChangeListener changeListener;

    public WheelOptions(LinearLayout view, boolean restoreItem) {
        this.view = view;
        this.restoreItem = restoreItem;
        wheels = new WheelView[]{
                (WheelView) view.findViewById(R.id.options1),
                (WheelView) view.findViewById(R.id.options2),
                (WheelView) view.findViewById(R.id.options3)};
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
    }

    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapter(new ListAdapter<T>(items1));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillLinked(1, false);
        wheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillLinked(1, restoreItem);
                notifyChanged();
            }
        });
        wheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillLinked(2, restoreItem);
                notifyChanged();
            }
        });
        wheels[2].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        });
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        List<?>[] lists = new List<?>[]{options1Items, options2Items, options3Items};
        OnItemSelectedListener changed = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        };
        for (int i = 0; i < 3; i++) {
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            wheels[i].setAdapter(new ListAdapter<Object>((List<Object>) lists[i]));
            wheels[i].setCurrentItem(0);
            wheels[i].setOnItemSelectedListener(changed);
        }
    }

    /** Linked: refills the wheels from `from` down to the sub-lists of the items above them. */
    private void fillLinked(int from, boolean keep) {
        if (from <= 1) {
            List<T> sub = items2 != null ? at(items2, wheels[0].getCurrentItem()) : null;
            refill(wheels[1], sub, keep);
        }
        List<T> sub3 = null;
        if (items3 != null) {
            List<List<T>> mid = at(items3, wheels[0].getCurrentItem());
            sub3 = mid != null ? at(mid, wheels[1].getCurrentItem()) : null;
        }
        refill(wheels[2], sub3, keep);
    }

    private static <E> E at(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static <E> void refill(WheelView wheel, List<E> items, boolean keep) {
        int current = keep ? wheel.getCurrentItem() : 0;
        wheel.setAdapter(new ListAdapter<E>(items));
        int count = wheel.getItemsCount();
        wheel.setCurrentItem(count == 0 ? 0 : Math.max(0, Math.min(current, count - 1)));
    }

    private void notifyChanged() {
        if (changeListener != null) {
            int[] items = getCurrentItems();
            changeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    /** Selects the given items; linked, the lower wheels are refilled to match first. */
    public void setCurrentItems(int option1, int option2, int option3) {
        select(wheels[0], option1);
        if (linkage && items2 != null) {
            fillLinked(1, false);
        }
        select(wheels[1], option2);
        if (linkage && items3 != null) {
            fillLinked(2, false);
        }
        select(wheels[2], option3);
    }

    private static void select(WheelView wheel, int index) {
        if (index >= 0 && index < wheel.getItemsCount()) {
            wheel.setCurrentItem(index);
        }
    }

    /** Always three indices; a hidden wheel reads 0. */
    public int[] getCurrentItems() {
        int[] items = new int[3];
        for (int i = 0; i < 3; i++) {
            items[i] = wheels[i].getVisibility() == View.VISIBLE && wheels[i].getItemsCount() > 0
                    ? wheels[i].getCurrentItem() : 0;
        }
        return items;
    }

    public void setLabels(String label1, String label2, String label3) {
        String[] labels = new String[]{label1, label2, label3};
        for (int i = 0; i < 3; i++) {
            if (labels[i] != null) {
                wheels[i].setLabel(labels[i]);
            }
        }
    }

    /** Background of the wheels, text color of the selected item, text color of the others. */
    public void setColors(int background, int textColorCenter, int textColorOut) {
        for (WheelView wheel : wheels) {
            wheel.setBackgroundColor(background);
            wheel.setTextColorCenter(textColorCenter);
            wheel.setTextColorOut(textColorOut);
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    /** Text size (sp) of the wheels' items. */
    public void setSubTitleSize(int size) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(size);
        }
    }

    /** The wheel has one text size for all items. */
    public void setTextSizeOut(int size) {
        setSubTitleSize(size);
    }

    /** The wheel has one text size for all items. */
    public void setTextSizeCenter(int size) {
        setSubTitleSize(size);
    }

    public void setItemsPerPage(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    /** Right to left: the first wheel stands at the right. */
    public void setRtl(boolean rtl) {
        view.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public void setTypeface(Typeface font) {
        for (WheelView wheel : wheels) {
            wheel.setTypeface(font);
        }
    }

    /** True: the labels show on the selected items only. */
    public void setCenterLabelVisible(boolean centerOnly) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(centerOnly);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(type);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    /** Horizontal offset (px) of the wheels' text. */
    public void setTimeSizeX(int offset) {
        for (WheelView wheel : wheels) {
            wheel.setTranslationX(offset);
        }
    }

    /** The items of one list; out-of-range indices give an empty string. */
    private static class ListAdapter<E> implements WheelAdapter<Object> {
        private final List<E> items;

        ListAdapter(List<E> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int index) {
            return index >= 0 && index < getItemsCount() ? items.get(index) : "";
        }

        @Override
        public int indexOf(Object o) {
            return items == null ? -1 : items.indexOf(o);
        }
    }
}
