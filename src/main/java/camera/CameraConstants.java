/*
 * Holds a shared 320 by 240 preview size and a config built with false; each instance looks up w_2
 * once.
 */
package camera;

import android.util.Size;

import v.w_2;

public final class CameraConstants {
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final a0.b_2 COMPAT_CONFIG = new a0.b_2(false);
    public final w_2 zoomCapability = v.k_2.a(w_2.class);
}
