package p5;

/** Runs work once the SDK is ready. */
public final class q_2 {
    public static final q_2 a = new q_2();

    /** Work waiting for the SDK. */
    public interface b_2 {
        void a();
    }
}
