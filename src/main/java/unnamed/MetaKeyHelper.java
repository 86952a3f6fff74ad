package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.KeyEvent;

/**
 * Implements backports of some {@link KeyEvent} methods.
 */
public class MetaKeyHelper {
    /**
     * Shared delegate behind both static helpers; assigned once in the static block below.
     */
    public static final MetaKeyDelegate IMPL;

    static {
        // Always the platform-backed delegate, so the static helpers never reach the normalizing
        // code in MetaKeyHelperBase.
        IMPL = new MetaKeyHelperApi11();
    }

    /**
     * Equivalent to {@link KeyEvent#metaStateHasModifiers(int, int)}.
     */
    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return IMPL.hasModifiers(event.getMetaState(), modifiers);
    }

    /**
     * Equivalent to {@link KeyEvent#metaStateHasNoModifiers(int)}.
     */
    public static boolean hasNoModifiers(KeyEvent event) {
        return IMPL.hasNoModifiers(event.getMetaState());
    }

    public interface MetaKeyDelegate {
        boolean hasModifiers(int metaState, int modifiers);
        boolean hasNoModifiers(int metaState);
    }

    /**
     * Implements meta key features by normalizing the meta state itself.
     */
    public static class MetaKeyHelperBase implements MetaKeyDelegate {
        /**
         * Modifier keys mask: SHIFT and ALT with their left and right variants, and SYM.
         */
        public static final int META_MODIFIER_MASK = KeyEvent.META_SHIFT_ON
                | KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON
                | KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON
                | KeyEvent.META_SYM_ON;

        /**
         * Mask of all meta state bits kept after normalizing.
         */
        public static final int META_ALL_MASK = META_MODIFIER_MASK;

        @Override
        public boolean hasModifiers(int metaState, int modifiers) {
            // Example: metaState META_SHIFT_LEFT_ON normalizes to add META_SHIFT_ON. With
            // modifiers META_SHIFT_ON the side bits are dropped, so the result equals modifiers.
            // With META_SHIFT_LEFT_ON the generic bit is dropped, which also matches.
            return updateMetaState(
                    updateMetaState(normalizeMetaState(metaState) & META_MODIFIER_MASK,
                            modifiers, KeyEvent.META_SHIFT_ON, KeyEvent.META_SHIFT_LEFT_ON,
                            KeyEvent.META_SHIFT_RIGHT_ON),
                                    modifiers, KeyEvent.META_ALT_ON, KeyEvent.META_ALT_LEFT_ON,
                                    KeyEvent.META_ALT_RIGHT_ON)
                                            == modifiers;
        }

        @Override
        public boolean hasNoModifiers(int metaState) {
            // Bits outside META_MODIFIER_MASK, such as CTRL, do not count as modifiers here.
            return (normalizeMetaState(metaState) & META_MODIFIER_MASK) == 0;
        }

        /**
         * Example: META_ALT_RIGHT_ON alone becomes META_ALT_ON | META_ALT_RIGHT_ON, then
         * everything outside META_ALL_MASK is cleared.
         */
        public final int normalizeMetaState(int metaState) {
            if ((metaState & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
                metaState |= KeyEvent.META_SHIFT_ON;
            }
            if ((metaState & (KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON)) != 0) {
                metaState |= KeyEvent.META_ALT_ON;
            }
            return metaState & META_ALL_MASK;
        }

        /**
         * Drops the side-specific or the generic bits of one modifier group,
         * depending on which form the requested modifiers use.
         */
        public static int updateMetaState(int state, int modifiers,
                int basic, int left, int right) {
            final boolean wantBasic = (modifiers & basic) != 0;
            final boolean wantLeftOrRight = (modifiers & (left | right)) != 0;
            if (wantBasic) {
                if (wantLeftOrRight) {
                    // Asking for both the generic and a side-specific form of one modifier is
                    // rejected.
                    throw new IllegalArgumentException("bad arguments");
                }
                // A generic request is met by either side, so the side bits are cleared to let the
                // comparison succeed.
                return state & ~(left | right);
            }
            if (wantLeftOrRight) {
                return state & ~basic;
            }
            return state;
        }
    }

    /**
     * Implements meta key features with the platform {@link KeyEvent} methods.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class MetaKeyHelperApi11 extends MetaKeyHelperBase {
        @Override
        public boolean hasModifiers(int metaState, int modifiers) {
            return KeyEvent.metaStateHasModifiers(metaState, modifiers);
        }

        @Override
        public boolean hasNoModifiers(int metaState) {
            return KeyEvent.metaStateHasNoModifiers(metaState);
        }
    }
}
