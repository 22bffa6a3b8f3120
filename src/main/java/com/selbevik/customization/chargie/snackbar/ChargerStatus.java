/*
 * Reports whether the device is drawing power from AC, USB or, on newer API levels, wireless
 * charging. It reads the sticky battery-changed broadcast instead of listening for changes.
 * Passing a null receiver to registerReceiver registers nothing and only returns the last sticky
 * intent, so nothing has to be unregistered afterwards.
 */
package com.selbevik.customization.chargie.snackbar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

public class ChargerStatus {

    public static boolean isPluggedIn(Context context) {
        boolean pluggedIn = false;
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A null intent yields -111, which matches no plug constant, so the method returns false.
        int plugged = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -111;
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            pluggedIn = true;
        }
        // Wireless charging is only counted above API 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            pluggedIn = pluggedIn || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        return pluggedIn;
    }
}
