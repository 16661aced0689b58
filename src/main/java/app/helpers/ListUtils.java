package app.helpers;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public interface Predicate<T> {
        boolean test(T from);
    }

    public static <T> T findFirst(List<T> list, Predicate<T> predicate) {
        List<T> all = new ArrayList<>();
        for (T t : list) {
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }


}
