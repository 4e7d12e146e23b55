package h0;

import com.google.common.util.concurrent.ListenableFuture;

/** After the first capture result, goes on without waiting further. */
public final class b_2 implements c0.a_2<Object, Void> {
    public final androidx.camera.view.a_2 a;

    public b_2(androidx.camera.view.a_2 monitor) {
        this.a = monitor;
    }

    @Override
    public ListenableFuture<Void> apply(Object input) {
        return c0.e_2.e(null);
    }
}
