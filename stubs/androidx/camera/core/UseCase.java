// Stand-in for CameraX's UseCase (androidx.camera:camera-core), which is not served here.
package androidx.camera.core;

/** Base of Preview and ImageAnalysis; a bound use case receives the frames of its camera. */
public abstract class UseCase {
    /** Called by the camera provider for every frame while the use case is bound and started. */
    public abstract void onFrame(ImageProxy frame);
}
