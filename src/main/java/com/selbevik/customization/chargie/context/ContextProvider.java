/*
 * Abstraction for anything that can hand out an Android Context.
 */
package com.selbevik.customization.chargie.context;

import android.content.Context;

public interface ContextProvider {

  Context getContext();

}
