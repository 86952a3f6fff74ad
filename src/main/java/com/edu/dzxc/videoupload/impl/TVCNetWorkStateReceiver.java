/*
 * A broadcast receiver that asks UploadCenter to refresh whenever the device appears to have
 * connectivity. It checks every network that ConnectivityManager reports. A connected network of
 * any type, not only Wi-Fi, is enough to trigger the refresh.
 */
package com.edu.dzxc.videoupload.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

public class TVCNetWorkStateReceiver extends BroadcastReceiver {
    public static final String TAG = "TVC-NetWorkMonitor";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "TVCNetWorkStateReceiver onReceive");

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = cm.getAllNetworks();
        // no networks reported counts as connected
        boolean isWifiConnect = true;
        if (allNetworks != null && allNetworks.length > 0) {
            isWifiConnect = false;
            for (int i=0; i<allNetworks.length; i++) {
                NetworkInfo info = cm.getNetworkInfo(allNetworks[i]);
                // A network whose info is null skips the continue, so it counts as connected.
                if (info != null) {
                    new StringBuilder().append(info.getTypeName()).append(" connect is ")
                            .append(info.isConnected());
                    if (!info.isConnected()) {
                        continue;
                    }
                }
                // Once set true, this is never reset by later disconnected networks in the loop.
                isWifiConnect = true;
            }
        }

        if (isWifiConnect) {
            // The application context is passed rather than the short-lived receiver context, with
            // null as the second argument.
            UploadCenter.getInstance().refresh(context.getApplicationContext(), null);
        }
    }
}
