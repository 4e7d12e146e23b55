package androidx.camera.core;

/** A camera use case. */
public abstract class r_2 {
    /** Told when the use case is attached to or detached from a camera. */
    public interface a_2 {
        void a();

        void b();
    }
}
