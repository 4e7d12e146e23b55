package s;

/** Capture session states. */
public final class i1_2$a {
    /** The state of a session that is opened. */
    public static final int b = 3;

    private i1_2$a() {
    }
}
