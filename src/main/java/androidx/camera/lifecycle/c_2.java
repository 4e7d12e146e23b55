package androidx.camera.lifecycle;

import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewView;

/** Marks the preview as streaming once its first frame is ready. */
public final class c_2 implements Function<Object, Void> {
    public final androidx.camera.view.a_2 a;
    public final int b;

    public c_2(androidx.camera.view.a_2 monitor, int kind) {
        this.a = monitor;
        this.b = kind;
    }

    @Override
    public Void apply(Object input) {
        a.a(PreviewView.f_2.STREAMING);
        return null;
    }
}
