package app.liveness;

/**
 * Counter toward a fixed total. current starts at 0, and nothing here keeps it within total.
 */
public final class Progress {
    public final int total;
    public int current;

    public Progress(int total) {
        this.total = total;
    }
}
