package androidx.camera.core;

/** The preview use case. */
public abstract class n_2 extends r_2 {
    /** The default preview configuration. */
    public static final c_2 r = new c_2();

    /** Default preview settings. */
    public static final class c_2 {
    }

    /** Provides the surfaces that previews are drawn on. */
    public interface d_2 {
        void a(q_2 request);
    }
}
