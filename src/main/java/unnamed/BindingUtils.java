/*
 * Static helpers for view binding: bind sends a target and an Activity, View or Dialog source to
 * the matching ButterKnife.bind overload, and isEnabled reports a mode flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BindingUtils {
    public static int sBindingMode = -1;

    public BindingUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static boolean isEnabled() {
        // True only in a debug build after sBindingMode has been set to 1; the default of -1 keeps
        // it off.
        return BuildConfig.DEBUG && sBindingMode == 1;
    }

    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity) source);
        }
        if (source instanceof View) {
            return ButterKnife.bind(target, (View) source);
        }
        if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog) source);
        }
        // Any other source, including null, binds nothing and gets the no-op unbinder.
        return Unbinder.EMPTY;
    }

    @Nullable
    public static View createView(String name, Context context, AttributeSet attrs) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
