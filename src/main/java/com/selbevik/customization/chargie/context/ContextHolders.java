/*
 * Provides one shared instance and a static factory that wraps a Context in a WeakContextHolder.
 */
package com.selbevik.customization.chargie.context;

import android.content.Context;

public final class ContextHolders {
  public static final ContextHolders INSTANCE;

  private ContextHolders() {
  }

  public static final WeakContextHolder create(Context context) {
    return new WeakContextHolder(context);
  }

  static {
    ContextHolders instance = new ContextHolders();
    INSTANCE = instance;
  }
}
