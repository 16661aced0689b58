package common.util;

import io.reactivex.functions.BiPredicate;

public final class CompareUtils {
    /**
     * Returns exactly -1, 0 or 1 and never subtracts, so extreme values cannot overflow:
     * compare(Integer.MIN_VALUE, 1) is -1, whereas MIN_VALUE - 1 would wrap to a positive number.
     */
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * @param x the first {@code long} to compare
     * @param y the second {@code long} to compare
     * @return the value {@code 0} if {@code x == y};
     * a value less than {@code 0} if {@code x < y}; and
     * a value greater than {@code 0} if {@code x > y}
     */
    public static int compare(long x, long y) {
        // Follows the same -1/0/1 rule as the int overload, which avoids the wraparound that x - y
        // gives for values far apart.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    static final BiPredicate<Object, Object> naturalOrder = new NaturalOrder();

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj the object reference to check for nullity
     * @param message the message of the exception thrown for {@code null}
     * @param <T> the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        } else {
            return obj;
        }
    }

    static final class NaturalOrder implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object o1, Object o2) {
            return o1 == o2 || (o1 != null && o1.equals(o2));
        }
    }
}
