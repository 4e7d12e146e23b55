package y;

import android.util.Size;
import androidx.camera.core.ImageProxy;

/** A captured image with the size and capture info it is handed on with. */
public final class u0 {
    public final ImageProxy a;
    public final Size b;
    public final w_2.Info c;

    public u0(ImageProxy image, Size size, w_2.Info info) {
        this.a = image;
        this.b = size;
        this.c = info;
    }
}
