// Stand-in for CameraX's Preview (androidx.camera:camera-core), which is not served here.
package androidx.camera.core;

/** There is no camera surface here: the preview only keeps its surface provider. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    @Override
    public void onFrame(ImageProxy frame) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
