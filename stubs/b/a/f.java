// Stand-in for Kotlin's collection functions under the short name the shipped app calls them by; kotlin-stdlib does the work.
package b.a;

import b.d.a.b_2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class f {
    private f() {
    }

    /**
     * The size of a collection, or the fallback for any other iterable.
     */
    public static int a(Iterable<?> iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static <T> List<T> a(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /**
     * The index of the last element, -1 for an empty list.
     */
    public static int a(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /**
     * The element at the index, or null when the index is out of the list.
     */
    public static <T> T a(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * The first element; throws NoSuchElementException for an empty list.
     */
    public static <T> T c(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> List<T> a(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * joinToString with default arguments: each set bit of the mask puts the default in place of
     * one argument (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform).
     */
    public static <T> String a(Iterable<? extends T> iterable, CharSequence separator,
                               CharSequence prefix, CharSequence postfix, int limit,
                               CharSequence truncated, b_2<? super T, ?> transform, int mask,
                               Object marker) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        b_2<? super T, ?> selector = (mask & 32) != 0 ? null : transform;
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated,
                selector == null ? null : item -> (CharSequence) selector.a(item));
    }
}
