package ha;

import android.os.Bundle;

/** Connects Crashlytics to Analytics. */
public interface a_2 {
    /** Registers the listener for events of the origin; null when one is registered already. */
    a_3 a(String origin, ka.b_2 listener);

    /** Logs an analytics event for the origin. */
    void b(String origin, String name, Bundle params);

    /** A registered listener. */
    interface a_3 {
    }
}
