/* Stand-in for the carrier's one-key sign-in SDK (the mobile operator's service that vouches for
   the device's own phone number; which SDK the app used is not known and its host can't be had):
   only what the app calls. It hands the app a token for the phone number of the device, as the
   telephony service gives it, and null when the device has none. The app's server learns the
   number from the token as it would from the carrier's server: here the token carries it plainly,
   after TOKEN_PREFIX. */
package carrier;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class OneKeyLogin {
    public static final String TOKEN_PREFIX = "onekey:";

    private OneKeyLogin() {
    }

    /** A token for the device's own number; null when the device has no number (or may not read it). */
    public static String getToken(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony == null ? null : telephony.getLine1Number();
            return number == null || number.isEmpty() ? null : TOKEN_PREFIX + number;
        } catch (SecurityException e) {
            return null;
        }
    }
}
