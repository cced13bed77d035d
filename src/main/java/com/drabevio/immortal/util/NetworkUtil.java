/*
 * Reports whether the device has an active, connected network. It uses App's stored Context, so it
 * works only after App.onCreate. No active network counts as disconnected.
 */
package com.drabevio.immortal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabevio.immortal.App;

public class NetworkUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
