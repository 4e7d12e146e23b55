package h0;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.List;

/** Waits for the camera's first capture result; the completer is kept in [c] until then. */
public final class c_2 implements CallbackToFutureAdapter.Resolver<Void> {
    public final androidx.camera.view.a_2 a;
    public final z.n_2 b;
    public final List c;

    public c_2(androidx.camera.view.a_2 monitor, z.n_2 cameraInfo, List pending) {
        this.a = monitor;
        this.b = cameraInfo;
        this.c = pending;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        c.add(completer);
        return "waitForCaptureResult";
    }
}
