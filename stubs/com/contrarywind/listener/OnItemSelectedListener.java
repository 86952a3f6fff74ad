/* Stand-in for Android-PickerView's WheelView (com.contrarywind), not served: only what this app calls. */
package com.contrarywind.listener;

/** Told the index a WheelView settles on after a scroll. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
