package app.dispatch;

/** Holds the capture callback [u] of an image capture request. */
public class f2 implements androidx.camera.core.o_2.e_2 {
    public final androidx.camera.core.h_2.g_2 u;

    public f2(androidx.camera.core.h_2.g_2 callback) {
        this.u = callback;
    }
}
