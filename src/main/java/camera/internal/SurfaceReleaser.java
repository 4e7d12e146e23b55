/*
 * Releases a Surface and the SurfaceTexture behind it when its ResultCallback fires.
 */
package camera.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.q_2;

import callbacks.ResultCallback;

public final class SurfaceReleaser implements ResultCallback {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface2, SurfaceTexture surfaceTexture2) {
        this.surface = surface2;
        this.surfaceTexture = surfaceTexture2;
    }

    /**
     * The cast runs before anything is released, so a result of another type throws
     * ClassCastException and leaves both objects alive. Otherwise the surface is released before
     * its texture.
     */
    @Override
    public void onRelease(Object result) {
        Surface surface2 = this.surface;
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        q_2.f_2 surfaceResult = (q_2.f_2) result;
        surface2.release();
        surfaceTexture2.release();
    }
}
