package unnamed;

import android.view.View;

/**
 * Told the chosen indices of the three option wheels (and the clicked view) on submit.
 */
public interface ViewPositionListener {
    void onPositionChanged(int options1, int options2, int options3, View v);
}
