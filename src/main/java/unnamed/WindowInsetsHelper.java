package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Sets the insets for the given type mask on a {@link WindowInsets.Builder}.
 */
public final class WindowInsetsHelper {

    /**
     * Returns the same builder for chaining. Setting insets by type mask needs API level 30 or
     * higher.
     */
    public static WindowInsets.Builder withInsets(WindowInsets.Builder builder,
                                                   int typeMask,
                                                   Insets insets) {
        return builder.setInsets(typeMask, insets);
    }
}
