/*
 * Reports whether an active network exists and is connected; a null active network gives false.
 */
package com.obberel.warehouseman.services.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkInfo {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
