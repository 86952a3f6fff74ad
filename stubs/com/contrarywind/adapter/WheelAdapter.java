/* Stand-in for Android-PickerView's WheelView (com.contrarywind), not served: only what this app calls. */
package com.contrarywind.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
