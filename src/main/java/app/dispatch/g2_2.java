package app.dispatch;

import android.hardware.camera2.CameraDevice;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** A capture session that can be opened on a camera device. */
public interface g2_2 {
    ListenableFuture<Void> openCaptureSession(CameraDevice device, u.g_2 configuration, List surfaces);

    /** Opens the session on the device with the configuration and surfaces. */
    static ListenableFuture<Void> v(g2_2 session, CameraDevice device, u.g_2 configuration, List surfaces) {
        return session.openCaptureSession(device, configuration, surfaces);
    }
}
