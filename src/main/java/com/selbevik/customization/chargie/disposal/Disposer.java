package com.selbevik.customization.chargie.disposal;

import a.a.b.b_2;

public final class Disposer {
  /**
   * Null input is ignored; a() is called only when b() returns false.
   */
  public static final void dispose(b_2 disposable) {
    if (disposable != null && !disposable.b()) {
      disposable.a();
    }

  }
}
