/*
 * Singleton entry point that hands out the shared AppDataManager as an AppDataSource and throws a
 * Kotlin exception if getInstance ever returns null.
 */
package com.selbevik.customization.chargie.data;

import kotlin.jvm.internal.Intrinsics;

public final class DataManagerProvider {

    public static final DataManagerProvider instance;

    static {
        instance = new DataManagerProvider();
    }


    private DataManagerProvider() {
    }

    public final AppDataSource getDataManager() {
        AppDataSource dataManager = com.selbevik.customization.chargie.data.AppDataManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(dataManager, "AppDataManager.getInstance()");
        return dataManager;
    }
}
