package z;

/** Receives the outcome of a capture request; each callback does nothing unless overridden. */
public abstract class e_2 {
    /** The request was cancelled. */
    public void a() {
    }

    /** The request completed with this result. */
    public void b(g_2 result) {
    }

    /** The request failed. */
    public void c(fa.a_2 failure) {
    }
}
