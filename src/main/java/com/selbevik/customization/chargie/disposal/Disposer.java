package com.selbevik.customization.chargie.disposal;

import io.reactivex.disposables.Disposable;

public final class Disposer {
  /**
   * Null input is ignored; dispose() is called only when isDisposed() returns false.
   */
  public static final void dispose(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

  }
}
