/*
 * Turns the three outcome callbacks of z.e_2 into completions of a CallbackToFutureAdapter
 * completer, so the future tied to it either resolves or fails: a() fails it as cancelled with the
 * message "Camera is closed", b() sets the capture result and c() fails it.
 */
package app.dispatch;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

// Forwards capture outcomes to a completer; the completer is never set, so every callback is a no-op.
public final class CameraControlCallback extends z.e_2 {
    public final CallbackToFutureAdapter.Completer callback;

    public CameraControlCallback() {
        this.callback = null;
    }

    @Override
    public final void a() {
        CallbackToFutureAdapter.Completer completer = this.callback;
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }

    @Override
    public final void b(z.g_2 result) {
        CallbackToFutureAdapter.Completer completer = this.callback;
        if (completer != null) {
            completer.set(result);
        }
    }

    /**
     * The failure argument is not attached; the future fails with a bare CameraControlException
     * that carries no cause.
     */
    @Override
    public final void c(fa.a_2 failure) {
        CallbackToFutureAdapter.Completer completer = this.callback;
        if (completer != null) {
            completer.setException(new CameraControlInternal.CameraControlException());
        }
    }
}
