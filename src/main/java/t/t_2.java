package t;

import android.hardware.camera2.CameraDevice;

/** Camera-device compatibility helpers. */
public final class t_2 {
    /** Forwards device callbacks to the wrapped state callback. */
    public static final class b_2 {
        public final CameraDevice.StateCallback a;

        public b_2(CameraDevice.StateCallback callback) {
            this.a = callback;
        }
    }
}
