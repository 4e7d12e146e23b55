package f;

import android.os.Bundle;

/** Logs Crashlytics-origin events through the Analytics connector [a]. */
public final class q_2 implements ma.a_2 {
    public final Object a;

    public q_2(Object connector) {
        this.a = connector;
    }

    @Override
    public void h(Bundle bundle) {
        ((ha.a_2) a).b("clx", "_ae", bundle);
    }
}
