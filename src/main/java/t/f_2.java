package t;

import android.hardware.camera2.CameraCaptureSession;

/** Capture-session compatibility helpers. */
public final class f_2 {
    /** Forwards session callbacks to the wrapped state callback. */
    public static final class c_2 {
        public final CameraCaptureSession.StateCallback a;

        public c_2(CameraCaptureSession.StateCallback callback) {
            this.a = callback;
        }
    }
}
