// Stand-in for Kotlin's DefaultConstructorMarker under the short name the shipped app calls it by.
package b.d.b;

/**
 * Only tells the default-arguments constructors apart from the others; never built.
 */
public final class e {
    private e() {
    }
}
