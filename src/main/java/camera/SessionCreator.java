/*
 * Chained step that starts capture-session creation: apply ignores its input and calls g2_2.v with
 * the device, surface config and surfaces captured at construction. It gets the g2_2 from field u
 * after casting the callback to s.l_2, so a callback of any other class throws ClassCastException.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import app.dispatch.g2_2;

public final class SessionCreator implements c0.a_2 {

  public final CaptureSessionHolder.SessionStateCallback callback;
  public final CameraDevice cameraDevice;
  public final u.g_2 surfaceConfig;
  public final List surfaces;

  public SessionCreator(CaptureSessionHolder.SessionStateCallback callback, CameraDevice cameraDevice, u.g_2 surfaceConfig, List surfaces) {
    this.callback = callback;
    this.cameraDevice = cameraDevice;
    this.surfaceConfig = surfaceConfig;
    this.surfaces = surfaces;
  }

  @Override
  public final com.google.common.util.concurrent.ListenableFuture apply(Object result) {
    CaptureSessionHolder.SessionStateCallback callback = this.callback;
    CameraDevice cameraDevice = this.cameraDevice;
    u.g_2 surfaceConfig = this.surfaceConfig;
    List surfaces = this.surfaces;
    return g2_2.v((g2_2) ((s.l_2) callback).u, cameraDevice, surfaceConfig, surfaces);
  }
}
