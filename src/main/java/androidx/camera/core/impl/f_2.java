package androidx.camera.core.impl;

import java.util.List;

/** Helpers over lists of deferrable surfaces. */
public final class f_2 {
    private f_2() {
    }

    /** Closes every surface of the list (DeferrableSurface.a() is close). */
    public static void a(List<DeferrableSurface> surfaces) {
        for (DeferrableSurface surface : surfaces) {
            surface.a();
        }
    }
}
