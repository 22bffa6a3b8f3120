package com.selbevik.customization.chargie.snackbar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ChargerStatus {

    public static boolean isPluggedIn(Context context) {
        boolean z = false;
        // With a null receiver nothing is registered; the last sticky BATTERY_CHANGED intent is
        // returned, or null if there is none, which maps to -111.
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int intExtra = registerReceiver != null ? registerReceiver.getIntExtra("plugged", -1) : -111;
        // 1 is BATTERY_PLUGGED_AC and 2 is BATTERY_PLUGGED_USB.
        if (intExtra == 1 || intExtra == 2) {
            z = true;
        }
        // 4, BATTERY_PLUGGED_WIRELESS, is only counted above API 16.
        if (Build.VERSION.SDK_INT > 16) {
            z = z || intExtra == 4;
        }
        return z;
    }
}
