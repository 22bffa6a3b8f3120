/*
 * Supplies a Context held only weakly, so the holder does not keep it strongly reachable;
 * getContext returns null once it is collected.
 */
package com.selbevik.customization.chargie.context;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakContextHolder implements ContextProvider {

  private final WeakReference<Context> contextRef;

  public WeakContextHolder(Context context) {
    super();
    this.contextRef = new WeakReference<Context>(context);
  }

  @Override
  public Context getContext() {
    return this.contextRef.get();
  }
}
