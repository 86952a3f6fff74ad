package unnamed;

import android.view.View;

/**
 * Told the chosen indices of the three option wheels when the picker is submitted.
 */
public interface OptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
