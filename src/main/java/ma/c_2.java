package ma;

import android.os.Bundle;

/** Logs Crashlytics events to Analytics through [a]. */
public final class c_2 implements a_2 {
    public final f.q_2 a;

    public c_2(f.q_2 logger) {
        this.a = logger;
    }

    @Override
    public void h(Bundle bundle) {
        a.h(bundle);
    }
}
