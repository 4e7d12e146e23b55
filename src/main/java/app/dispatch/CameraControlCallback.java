package app.dispatch;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraControlInternal;

// Forwards capture outcomes to a completer; the completer is never set, so every callback is a no-op.
public final class CameraControlCallback extends z.e_2 {
    /**
     * The only constructor leaves this null, so the null checks below turn every callback into a
     * no-op.
     */
    public final n0.b_2.a_2 callback;

    public CameraControlCallback() {
        this.callback = null;
    }

    @Override
    public final void a() {
        n0.b_2.a_2 completer = this.callback;
        // Closing maps to OperationCanceledException, unlike c(), which reports
        // CameraControlException.
        if (completer != null) {
            completer.d(new CameraControl.OperationCanceledException("Camera is closed"));
        }
    }

    @Override
    public final void b(z.g_2 result) {
        n0.b_2.a_2 completer = this.callback;
        if (completer != null) {
            completer.b(result);
        }
    }

    @Override
    public final void c(fa.a_2 failure) {
        n0.b_2.a_2 completer = this.callback;
        if (completer != null) {
            completer.d(new CameraControlInternal.CameraControlException());
        }
    }
}
