// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which is not served here.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No camera device here. Frames come from supplyFrame (a run or a test) and go to every use case
 * bound to a started lifecycle; a binding ends when its lifecycle is destroyed.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final List<BoundCamera> cameras = new CopyOnWriteArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * Here the future is already complete and always holds one shared provider; CameraX's may
     * complete later, after its initialization.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * The selector is ignored and each call adds a new binding, even for the same owner, unlike
     * CameraX, which picks a camera by the selector and reuses the owner's camera.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        BoundCamera camera = new BoundCamera(owner, useCases);
        cameras.add(camera);
        owner.getLifecycle().addObserver(camera);
        return camera;
    }

    public void unbindAll() {
        for (BoundCamera camera : cameras) {
            camera.owner.getLifecycle().removeObserver(camera);
        }
        cameras.clear();
    }

    /** Delivers one frame of 8-bit luminance (width * height bytes, row by row). */
    public static void supplyFrame(int width, int height, byte[] luminance) {
        for (BoundCamera camera : cameras) {
            if (camera.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                for (UseCase useCase : camera.useCases) {
                    useCase.onFrame(new Frame(width, height, luminance));
                }
            }
        }
    }

    /** Delivers a bitmap as a luminance frame. */
    public static void supplyFrame(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luminance[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
        }
        supplyFrame(width, height, luminance);
    }

    private static final class BoundCamera implements Camera, CameraControl, LifecycleEventObserver {
        final LifecycleOwner owner;
        final UseCase[] useCases;
        volatile boolean torch;

        BoundCamera(LifecycleOwner owner, UseCase[] useCases) {
            this.owner = owner;
            this.useCases = useCases;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            // Only the flag is stored and the future completes at once; in CameraX it completes
            // once the device has switched the torch, and it can fail, for one when there is no
            // flash unit.
            torch = on;
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cameras.remove(this);
                source.getLifecycle().removeObserver(this);
            }
        }
    }

    /**
     * A YUV_420_888 frame: the supplied Y plane and two half-size chroma planes of neutral grey
     * (128). Closing it only marks it closed.
     */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        private final Plane[] planes;
        volatile boolean closed;

        Frame(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            Arrays.fill(chroma, (byte) 128);
            this.planes = new Plane[] {new Plane(luminance, width), new Plane(chroma, width / 2), new Plane(chroma, width / 2)};
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes.clone();
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public Rect getCropRect() {
            return new Rect(0, 0, width, height);
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public Image getImage() {
            return new MediaImage(this);
        }

        @Override
        public void close() {
            // CameraX's ImageAnalysis sends no further frame until the last one is closed; here
            // supplyFrame delivers frames whether or not earlier ones were closed.
            closed = true;
        }
    }

    private static final class Plane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final byte[] data;
        private final int rowStride;

        Plane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }

    /** The frame seen as an android.media.Image. */
    private static final class MediaImage extends Image {
        private final Frame frame;

        MediaImage(Frame frame) {
            this.frame = frame;
        }

        @Override
        public int getFormat() {
            return frame.getFormat();
        }

        @Override
        public int getWidth() {
            return frame.width;
        }

        @Override
        public int getHeight() {
            return frame.height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return frame.planes.clone();
        }

        @Override
        public void close() {
            frame.close();
        }
    }
}
