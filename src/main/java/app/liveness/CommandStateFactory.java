package app.liveness;

/**
 * Creates a new LivenessSequence each time it is invoked.
 */
public final class CommandStateFactory extends H7.j_2 implements G7.a_2 {

    public static final CommandStateFactory INSTANCE = new CommandStateFactory();

    public CommandStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LivenessSequence();
    }
}
