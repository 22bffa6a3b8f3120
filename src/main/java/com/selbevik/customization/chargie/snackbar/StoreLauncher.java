/*
 * Opens the store listing of the pro package through a market: URI, from a singleton instance.
 */
package com.selbevik.customization.chargie.snackbar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class StoreLauncher {
    public static final StoreLauncher INSTANCE = new StoreLauncher();

    private StoreLauncher() {
    }

    public final void openProStorePage(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=com.selbevik.customization.charge.chargie.pro"));
            // With a null context, nothing is started and no toast is shown.
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            if (context != null) {
                ToastKt.showToast(context, "Oops", Toast.LENGTH_SHORT);
            }
        }
    }
}
