/*
 * Reports whether the device has an active network that is connected, using the system
 * ConnectivityManager.
 */
package com.selbevik.customization.chargie.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

  public static final boolean isNetworkAvailable(Context context) {
    // A null context, a missing service or no active network all give false instead of throwing.
    Object cm = context != null ? context.getSystemService("connectivity") : null;
    ConnectivityManager manager;
    if (cm instanceof ConnectivityManager) {
      manager = (ConnectivityManager) cm;
    } else {
      manager = null;
    }

    NetworkInfo activeNetwork;
    if (manager != null) {
      activeNetwork = manager.getActiveNetworkInfo();
    } else {
      activeNetwork = null;
    }

    boolean connected;
    if (activeNetwork != null) {
      // Requires connected, not merely connecting.
      connected = activeNetwork.isConnected();
    } else {
      connected = false;
    }

    return connected;
  }
}
