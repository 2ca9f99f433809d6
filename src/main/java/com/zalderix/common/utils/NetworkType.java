/*
 * Reads the active network from ConnectivityManager and maps it to one of four int codes. Only
 * NONE is public, so code outside this class can test for no connection by name but must compare
 * the other codes by their values.
 */
package com.zalderix.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the phone is on: NONE (0), WIFI (1), MOBILE (2) or OTHER (3).
 */
public class NetworkType {

    public static final int NONE = 0;
    private static final int WIFI = 1;
    private static final int MOBILE = 2;
    private static final int OTHER = 3;

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected, for example one still connecting, also
        // counts as NONE.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return MOBILE;
            // Any other transport, such as Ethernet or VPN, gives OTHER.
            default:
                return OTHER;
        }
    }

    public static boolean isDisconnected(Context context) {
        return getNetworkType(context) == NONE;
    }
}
