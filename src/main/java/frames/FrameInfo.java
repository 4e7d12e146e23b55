/*
 * Describes a camera frame for CameraX, mapping rotation onto ImageInfo.
 */
package frames;

import androidx.camera.core.ImageInfo;

import capture.CaptureState;
import metadata.MetadataSet;

/** What is known about a camera frame. */
public interface FrameInfo extends ImageInfo {
    CaptureState getState();

    long getTimestamp();

    int getRotation();

    void addListener(MetadataSet.Listener listener);

    @Override
    default int getRotationDegrees() {
        // Implementers supply only getRotation, and CameraX reads the same value as degrees.
        return getRotation();
    }
}
