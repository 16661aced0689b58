/*
 * Small list helpers: a linear first-match search and a last-element lookup, both returning null
 * when nothing fits.
 */
package app.helpers;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public interface Predicate<T> {
        boolean test(T from);
    }

    /**
     * Returns at the first element the predicate accepts; a null result cannot tell "no match"
     * apart from a matching null element.
     */
    public static <T> T findFirst(List<T> list, Predicate<T> predicate) {
        List<T> all = new ArrayList<>();
        for (T t : list) {
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }

    /**
     * The last element, or null when the list is empty.
     */
    public static <T> T lastOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
