/*
 * Stores the application context in a static field when onCreate runs, so code without its own
 * Context can reach it; getAppContext returns null before then.
 */
package com.selbevik.customization.chargie;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplication extends Application {
    private static Context appContext;
    private static BaseApplication instance;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
    }
}
