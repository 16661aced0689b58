package app.liveness;

public abstract class StoppableProcessor {
    /**
     * Starts true. stop clears it and start sets it back.
     */
    public boolean running = true;
    /**
     * Frames are processed only while enabled; the controller enables a detector for each command.
     */
    public boolean enabled;
    public final void stop() {
        running = false;
    }

    public final void start() {
        running = true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void process(kotlin.jvm.functions.Function0<?> processor) {
        if (running && enabled) {
            processor.invoke();
        }
    }
}
