// Stand-in for CameraX's Camera (androidx.camera:camera-core), which is not served here.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
