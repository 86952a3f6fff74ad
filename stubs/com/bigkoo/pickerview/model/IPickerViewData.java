/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: only what this app calls. */
package com.bigkoo.pickerview.model;

/**
 * An item a picker wheel can show: the wheel shows getPickerViewText() for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
