// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), whose factories need ML Kit's telemetry components that are not set up here; shadows the served class.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.common.sdkinternal.MLTaskInput;

import java.nio.ByteBuffer;

/** An image for a detector: a bitmap, bytes (NV21/YV12, luminance plane first) or a camera image. */
public class InputImage implements MLTaskInput {
    public static final int IMAGE_FORMAT_BITMAP = -1;
    public static final int IMAGE_FORMAT_NV21 = 17;
    public static final int IMAGE_FORMAT_YV12 = 842094169;
    public static final int IMAGE_FORMAT_YUV_420_888 = 35;

    private final Bitmap bitmap;
    private final ByteBuffer buffer;
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final int rotation;
    private final int format;

    private InputImage(Bitmap bitmap, ByteBuffer buffer, Image mediaImage, int width, int height, int rotation, int format) {
        this.bitmap = bitmap;
        this.buffer = buffer;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees, IMAGE_FORMAT_BITMAP);
    }

    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotationDegrees, int format) {
        // The format is not checked in this stub, while ML Kit's fromByteArray throws
        // IllegalArgumentException for a format other than NV21 or YV12.
        return new InputImage(null, ByteBuffer.wrap(bytes), null, width, height, rotationDegrees, format);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, null, image, image.getWidth(), image.getHeight(), rotationDegrees, IMAGE_FORMAT_YUV_420_888);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotation;
    }

    public int getFormat() {
        return format;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public ByteBuffer getByteBuffer() {
        return buffer;
    }

    public Image getMediaImage() {
        return mediaImage;
    }
}
