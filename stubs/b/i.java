// Stand-in for Kotlin's Unit under the short name the shipped app calls it by.
package b;

/**
 * The one value of a call that returns nothing.
 */
public final class i {
    public static final i a = new i();

    private i() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
