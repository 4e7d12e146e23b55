package j8;

/** Measurement service lookup. */
public final class m3_2 {
    private m3_2() {
    }

    /** Looks up the measurement service; none is bundled, so there is nothing to do here. */
    public static void k() {
    }
}
