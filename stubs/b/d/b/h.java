// Stand-in for Kotlin's Lambda under the short name the shipped app calls it by; kotlin-stdlib's Lambda does the work.
package b.d.b;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects, holding their number of arguments.
 */
public abstract class h extends Lambda<Object> {
    public h(int arity) {
        super(arity);
    }
}
