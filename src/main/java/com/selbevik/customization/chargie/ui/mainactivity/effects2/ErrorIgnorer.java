/*
 * Shared no-op error consumer for RxJava subscriptions. Passing it as the error callback drops a
 * failed timer instead of sending the error to RxJava's global error handler.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import io.reactivex.functions.Consumer;

/**
 * Error callback that ignores the error.
 */
final class ErrorIgnorer<T> implements Consumer<Throwable> {

    public static final com.selbevik.customization.chargie.ui.mainactivity.effects2.ErrorIgnorer instance;

    public final void accept(Throwable throwable) {
    }

    static {
        ErrorIgnorer ignorer = new ErrorIgnorer();
        instance = ignorer;
    }
}
