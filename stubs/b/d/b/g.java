// Stand-in for Kotlin's Intrinsics under the short name the shipped app calls it by; kotlin-stdlib does the work.
package b.d.b;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    private g() {
    }

    /**
     * Equality that allows null on either side.
     */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws IllegalStateException when a value returned by a platform call is null.
     */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /**
     * Throws when a parameter that may not be null is null.
     */
    public static void b(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }
}
