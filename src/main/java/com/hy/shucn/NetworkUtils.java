/*
 * Reports whether the device's active network is connected, asking the ConnectivityManager reached
 * through the application instance; isAvailable simply delegates to isNetworkAvailable.
 */
package com.hy.shucn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wd.shucn.MApp;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // No active network yields null, which counts as unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        return isNetworkAvailable();
    }
}
