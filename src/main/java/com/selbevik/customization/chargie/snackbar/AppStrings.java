package com.selbevik.customization.chargie.snackbar;

import com.selbevik.customization.chargie.BaseApplication;

public class AppStrings {
    public static String getString2(int res) {
        // Resolves through the application-wide context, so callers need no Context of their own.
        return BaseApplication.getAppContext().getString(res);
    }
}
