/*
 * Counts steps toward a fixed total. isCompleted stays true once current reaches or passes total,
 * until reset sets current back to zero.
 */
package app.liveness;

public final class Progress {
    public final int total;
    public int current;

    public Progress(int total) {
        this.total = total;
    }

    public final void reset() {
        current = 0;
    }

    public final void inc() {
        current++;
    }

    public final boolean isCompleted() {
        return current >= total;
    }
}
