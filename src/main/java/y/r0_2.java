package y;

import android.media.ImageReader;
import android.view.Surface;

/** A surface fed by an image reader; released once, under lock [m]. */
public class r0_2 {
    public final Object m = new Object();
    public boolean o;
    public ImageReader p;
    public Surface q;
    public Releasable v;

    /** Something released together with the surface. */
    public interface Releasable {
        void a();
    }
}
