/*
 * Builds capture sessions after a list of per-session futures finishes, and tracks one pending
 * future that the capture callback settles. When the properties report v.h_2, initFuture is made
 * through CallbackToFutureAdapter with an l0_2 resolver given this holder; otherwise it comes from
 * c0.e_2.e(null). The callback resolves the stored completer on a capture start or cancels it on
 * an aborted sequence, then clears it so only one outcome is delivered. configureSession gathers
 * each session's g() future, combines them through c0.e_2.h, and chains SessionCreator on
 * CmacUtils.executor().
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import app.parcel.CmacUtils;
import app.dispatch.a2_2;
import app.dispatch.l0_2;
import z.j0_2;

public final class CaptureSessionHolder {

  public final ListenableFuture<Void> initFuture;
  public CallbackToFutureAdapter.Completer<Void> completer;
  public boolean hasPendingCapture;
  public final boolean zslAvailable;
  public final CameraCaptureSession.CaptureCallback captureCallback;
  public final Object lock = new Object();

  public CaptureSessionHolder(j0_2 cameraProperties) {
    this.captureCallback = new CameraCaptureSession.CaptureCallback() {
      @Override
      public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int i) {
        // An aborted sequence cancels the pending future.
        // completer is cleared either way, so later callbacks do nothing.
        CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionHolder.this.completer;
        if (completer != null) {
          completer.setCancelled();
          CaptureSessionHolder.this.completer = null;
        }
      }

      @Override
      public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long j, long j2) {
        // A capture start completes the pending future with null; clearing it means only the first
        // start after it is set has any effect.
        CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionHolder.this.completer;
        if (completer != null) {
          completer.set(null);
          CaptureSessionHolder.this.completer = null;
        }
      }
    };
    // Whether v.h_2 is present decides which kind of initFuture is built below.
    this.zslAvailable = cameraProperties.a(v.h_2.class);
    if (this.zslAvailable) {
      this.initFuture = CallbackToFutureAdapter.getFuture(new l0_2(this, 1));
    } else {
      this.initFuture = c0.e_2.e(null);
    }
  }

  public final ListenableFuture<Void> configureSession(CameraDevice cameraDevice, u.g_2 surfaceConfig, List<DeferrableSurface> surfaces, List<a2_2> sessions, SessionStateCallback stateCallback) {
    ArrayList list = new ArrayList<>();

    for (a2_2 session : sessions) {
      list.add(session.g());
    }

    ListenableFuture future = c0.e_2.h(list);
    c0.d_2 chain = c0.d_2.a(future);
    // The chained step receives the combined result but ignores it; SessionCreator uses only the
    // device, config and surfaces captured here.
    ListenableFuture<Void> result = chain.d(new SessionCreator(stateCallback, cameraDevice, surfaceConfig, surfaces), CmacUtils.executor());
    return result;
  }

  /**
   * Has no methods; SessionCreator casts the instance to s.l_2, so callers must pass an object of
   * that class.
   */
  public interface SessionStateCallback {}
}
