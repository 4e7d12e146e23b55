package androidx.camera.core;

/** The image capture use case. */
public abstract class h_2 extends r_2 {
    /** The default capture configuration. */
    public static final f_2 E = new f_2();

    /** Default capture settings. */
    public static final class f_2 {
    }

    /** Receives a captured image or the error that stopped it. */
    public abstract static class g_2 {
        public void onError(Exception exception) {
        }
    }

    /** Capture request holder. */
    public static final class h_3 {
        /** Told when a capture request is done. */
        public interface b_2 {
        }
    }
}
