// Stand-in for Kotlin's KProperty under the short name the shipped app calls it by.
package b.f;

/**
 * A property of a class, as a property reference names it.
 */
public interface e {
}
