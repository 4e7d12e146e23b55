package androidx.camera.core.impl;

/** A session configuration. */
public final class p_2 {
    /** Told when the session hits an error. */
    public interface c_2 {
        void a();
    }
}
