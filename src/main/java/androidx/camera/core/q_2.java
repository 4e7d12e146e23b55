package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

/** A request for a surface of size [b]; [a] hands one over together with its release callback. */
public abstract class q_2 {
    public final Size b;

    protected q_2(Size resolution) {
        this.b = resolution;
    }

    /** Provides the surface; the callback gets a result once the camera is done with it. */
    public abstract void a(Surface surface, Executor executor, callbacks.ResultCallback releaseCallback);

    /** How the provided surface was used. */
    public static final class f_2 {
        public final int a;
        public final Surface b;

        public f_2(int code, Surface surface) {
            this.a = code;
            this.b = surface;
        }
    }
}
