// Stand-in for Kotlin's Lazy under the short name the shipped app calls it by.
package b;

/**
 * A value computed on the first a() call and kept.
 */
public interface b_2<T> {
    T a();
}
