/*
 * Resolves a string resource through the application-wide context held by BaseApplication, so code
 * without its own Context can read strings.
 */
package com.selbevik.customization.chargie.snackbar;

import com.selbevik.customization.chargie.BaseApplication;

public class AppStrings {
    public static String getString(int resId) {
        return BaseApplication.getAppContext().getString(resId);
    }
}
