package app.liveness;

/**
 * Creates a new HeadPoseDetector each time it is invoked.
 */
public final class BoundsStateFactory extends H7.j_2 implements G7.a_2 {

    public static final BoundsStateFactory INSTANCE = new BoundsStateFactory();

    public BoundsStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HeadPoseDetector();
    }
}
