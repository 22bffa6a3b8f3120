// Stand-in for Kotlin's Function0 under the short name the shipped app calls it by.
package b.d.a;

/**
 * A call without arguments. Like Kotlin's erased invoke, a() returns Object, so a lambda may
 * return b.i.a, kotlin.Unit.INSTANCE or null alike.
 */
public interface a_2<R> {
    Object a();
}
