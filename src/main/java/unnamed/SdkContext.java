package unnamed;

import android.content.Context;

/**
 * Holds the application context for the attribution classes; init must run before getContext.
 */
public class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    private Context context;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
