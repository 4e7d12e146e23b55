package r;

import android.hardware.camera2.CaptureRequest;
import java.util.HashMap;
import java.util.Map;

/** Camera2 request options. */
public final class a_2 {
    /** Collects capture request options by key. */
    public static final class a_3 {
        public final Map<CaptureRequest.Key<?>, Object> a = new HashMap<>();

        /** Sets one capture request option. */
        public final <T> a_3 d(CaptureRequest.Key<T> key, T value) {
            a.put(key, value);
            return this;
        }
    }
}
