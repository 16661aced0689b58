/*
 * Hands out ids 1, 2, 3 and so on from one atomic counter shared across the process.
 */
package app.helpers;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int nextId() {
        return counter.incrementAndGet();
    }
}
