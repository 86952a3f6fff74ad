/*
 * Abstract instance type whose static accessors return what AGConnectInstanceImpl gives for
 * SettingsStore options (a), for the default (d) or for an instance name (e). The two initialize
 * overloads log a line and pass the Context, with or without options, on to the implementation.
 * Both lock on the AGConnectInstance class, so they never run at the same time as each other.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public abstract class AGConnectInstance {

    public static AGConnectInstance a(SettingsStore options) {
        return AGConnectInstanceImpl.fromOptions(options);
    }

    public static AGConnectInstance d() {
        return AGConnectInstanceImpl.getDefault();
    }

    public static AGConnectInstance e(String instanceName) {
        return AGConnectInstanceImpl.fromName(instanceName);
    }


    public abstract String c();

    public abstract Context b();

    public abstract SettingsStore f();

    public abstract <T> T g(final Class<? super T> service);


    public static synchronized void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        AGConnectInstanceImpl.initialize(context);
    }

    public static synchronized void initialize(Context context, f options) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize with options");
        AGConnectInstanceImpl.initializeWithOptions(context, options);
    }
}
