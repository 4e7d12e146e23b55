package y5;

/** Login helpers. */
public final class p_2 {
    /** Told when a login step finishes. */
    public interface c_2 {
    }
}
