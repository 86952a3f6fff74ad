/* Stand-in for MobSDK (com.mob), not served: only what this app calls. */
package com.mob;

import android.content.Context;

/**
 * Keeps the application context and the user's privacy-policy answer.
 */
public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The application context given at init; null before. */
    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
