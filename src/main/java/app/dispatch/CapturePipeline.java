package app.dispatch;

import java.util.List;

/** Still-capture pipeline of the camera. */
public final class CapturePipeline {
    private CapturePipeline() {
    }

    /** One still capture: the camera it runs on, its template and the AE override in force. */
    public static final class Pipeline {
        public final CameraControl cameraControl;
        public final int template;
        public final boolean isLegacyDevice;
        public final camera.AeModeOverride aeModeOverride;

        public Pipeline(CameraControl cameraControl, int template, boolean isLegacyDevice, camera.AeModeOverride aeModeOverride) {
            this.cameraControl = cameraControl;
            this.template = template;
            this.isLegacyDevice = isLegacyDevice;
            this.aeModeOverride = aeModeOverride;
        }
    }

    /** The camera's control: submits capture requests and keeps images for reuse. */
    public abstract static class CameraControl {
        public ImageReuseControl imageReuseControl;

        public abstract void submitCaptureRequests(List<androidx.camera.core.impl.c_2> captureConfigs);
    }

    /** Keeps recent images whose capture results can be taken over. */
    public interface ImageReuseControl {
        androidx.camera.core.l_2 dequeueImage();

        boolean canReuse(androidx.camera.core.l_2 image);
    }
}
