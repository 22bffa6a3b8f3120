// Stand-in for Kotlin's Reflection under the short name the shipped app calls it by; kotlin-stdlib does the work.
package b.d.b;

import b.f.e;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class l {
    private l() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    /**
     * Without kotlin-reflect a property reference stands for itself, as Reflection.property1 gives
     * it back.
     */
    public static e a(k property) {
        return property;
    }
}
