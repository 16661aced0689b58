package app.liveness;

/**
 * Creates a new SmileBlinkDetector each time it is invoked.
 */
public final class HeadStateFactory extends H7.j_2 implements G7.a_2 {

    public static final HeadStateFactory INSTANCE = new HeadStateFactory();

    public HeadStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SmileBlinkDetector();
    }
}
