package h0;

import java.util.List;

/** Ends the streaming chain: it is no longer pending, and on failure the waits are dropped. */
public final class d_2 implements c0.c_2<Void> {
    public final androidx.camera.view.a_2 a;
    public final List b;
    public final z.n_2 c;

    public d_2(androidx.camera.view.a_2 monitor, List pending, z.n_2 cameraInfo) {
        this.a = monitor;
        this.b = pending;
        this.c = cameraInfo;
    }

    @Override
    public void onSuccess(Void result) {
        a.e = null;
    }

    @Override
    public void onFailure(Throwable error) {
        a.e = null;
        b.clear();
    }
}
