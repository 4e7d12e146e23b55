package androidx.camera.core;

/** An image from the camera, with the capture info [t] it was taken with. */
public interface l_2 extends ImageProxy {
    ImageInfo t();
}
