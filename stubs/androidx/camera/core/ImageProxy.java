// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core), which is not served here.
package androidx.camera.core;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    int getFormat();

    Rect getCropRect();

    ImageInfo getImageInfo();

    /** The frame as a media image (YUV_420_888), or null. */
    Image getImage();

    @Override
    void close();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
