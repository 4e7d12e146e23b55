package t;

import android.hardware.camera2.CameraManager;

/** Camera-manager compatibility helpers. */
public final class z_2 {
    /** Forwards availability callbacks to [b]. */
    public static final class a_2 {
        public final Object a = new Object();
        public final CameraManager.AvailabilityCallback b;

        public a_2(CameraManager.AvailabilityCallback callback) {
            this.b = callback;
        }
    }
}
