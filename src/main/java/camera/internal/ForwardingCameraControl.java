package camera.internal;

import capture.CameraCaptureResult;
import capture.CaptureState;

import frames.FrameInfo;

import metadata.MetadataSet;

/**
 * Listener, state and timestamp go straight to the wrapped CameraCaptureResult. Rotation is always
 * reported as 0, whatever the delegate holds.
 */
public final class ForwardingCameraControl implements FrameInfo {
    public final CameraCaptureResult delegate;

    public ForwardingCameraControl(CameraCaptureResult delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final void addListener(MetadataSet.Listener listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final int getRotation() {
        return 0;
    }

    @Override
    public final CaptureState getState() {
        return this.delegate.getState();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
