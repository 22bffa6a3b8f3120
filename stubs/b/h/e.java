// Stand-in for Kotlin's string functions under the short name the shipped app calls them by; kotlin-stdlib does the work.
package b.h;

import kotlin.text.StringsKt;

import java.util.List;

public final class e {
    private e() {
    }

    /**
     * True when the text is empty or only whitespace.
     */
    public static boolean a(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * The decimal number the text holds, or null when it holds none.
     */
    public static Integer a(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /**
     * split with default arguments: bit 2 of the mask means ignoreCase false, bit 4 limit 0.
     */
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase,
                                 int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase,
                (mask & 4) != 0 ? 0 : limit);
    }

    /**
     * contains with default arguments: bit 2 of the mask means ignoreCase false.
     */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask,
                            Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
