// Stand-in for Kotlin's comparisons under the short name the shipped app calls them by; kotlin-stdlib does the work.
package b.b;

import b.d.a.b_2;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class a_2 {
    private a_2() {
    }

    /**
     * Compares by the first selector's value, then by the next one on a tie; each selector returns
     * a Comparable or null.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> a(b_2<? super T, ?>... selectors) {
        Function1<T, Comparable<?>>[] functions = new Function1[selectors.length];
        for (int n = 0; n < selectors.length; n++) {
            b_2<? super T, ?> selector = selectors[n];
            functions[n] = item -> (Comparable<?>) selector.a(item);
        }
        return ComparisonsKt.compareBy(functions);
    }
}
