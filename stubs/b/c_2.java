// Stand-in for Kotlin's lazy() under the short name the shipped app calls it by; kotlin-stdlib does the work.
package b;

import b.d.a.a_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class c_2 {
    private c_2() {
    }

    /**
     * Runs the initializer once, on the first a() call, as Kotlin's synchronized lazy does.
     */
    @SuppressWarnings("unchecked")
    public static <T> b_2<T> a(a_2<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(() -> (T) initializer.a());
        return lazy::getValue;
    }
}
