package mb;

/** Messaging service constants. */
public final class i0_2 {
    /** How long a bound service request may run, in seconds. */
    public static final int b = 20;

    private i0_2() {
    }
}
