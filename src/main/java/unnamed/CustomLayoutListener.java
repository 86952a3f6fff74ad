package unnamed;

import android.view.View;

/**
 * Gets the picker's custom layout once it is inflated, to wire its own views.
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
