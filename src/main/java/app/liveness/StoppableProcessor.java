package app.liveness;

import kotlin.jvm.functions.Function0;

public abstract class StoppableProcessor {
    /**
     * Starts true. stop clears it and start sets it again.
     */
    public boolean running = true;
    /**
     * Off until a command opens; the engine turns it off again when the command ends.
     */
    public boolean enabled;

    public final void start() {
        running = true;
    }

    public final void stop() {
        running = false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Runs the frame's work on the calling thread while running and enabled; otherwise the frame
     * is dropped.
     */
    public final void process(Function0<?> work) {
        if (running && enabled) {
            work.invoke();
        }
    }
}
