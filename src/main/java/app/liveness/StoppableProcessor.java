package app.liveness;

public abstract class StoppableProcessor {
    /**
     * Starts true. stop clears it, and nothing here sets it back.
     */
    public boolean running = true;
    public final void stop() {
        running = false;
    }
}
