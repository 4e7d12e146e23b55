package capture;

import metadata.MetadataSet;

/** The result of one camera capture. */
public interface CameraCaptureResult {
    CaptureState getState();

    long getTimestamp();

    /** Fills the listener in with this capture's metadata. */
    void addListener(MetadataSet.Listener listener);
}
