// Stand-in for Kotlin's Function1 under the short name the shipped app calls it by.
package b.d.a;

/**
 * A call with one argument. Like Kotlin's erased invoke, a() returns Object.
 */
public interface b_2<P, R> {
    Object a(P p);
}
