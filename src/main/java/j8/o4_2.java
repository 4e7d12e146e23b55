package j8;

import android.os.Bundle;

/** Logs measurement events for an origin. */
public interface o4_2 {
    void n(String origin, String name, Bundle params);
}
