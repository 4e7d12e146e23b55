package j8;

import android.os.Bundle;

/** Logs a measurement event. */
public interface l6_2 {
    void d(String event, Bundle params);
}
