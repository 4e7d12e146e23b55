/*
 * Reports the zoom range of a camera from its characteristics, with a fixed minimum ratio of 1.0;
 * the other callbacks do nothing.
 */
package app.dispatch;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import compat.CameraCharacteristicsWrapper;
import config.CaptureRequestConfig;

public final class ZoomCallback implements ZoomControl.ZoomImpl {
    public final CameraCharacteristicsWrapper cameraProperties;

    public ZoomCallback(CameraCharacteristicsWrapper cameraProperties) {
        this.cameraProperties = cameraProperties;
    }

    @Override
    public final float createActionStateMachine() {
        Float maxZoom = cameraProperties.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing value, or one below 1.0 such as 0.5, gives 1.0, so the maximum never falls
        // under the minimum; 4.0 is returned as is.
        if (maxZoom == null) {
            return 1.0f;
        }
        if (maxZoom < 1.0f) {
            return 1.0f;
        }
        return maxZoom;
    }

    @Override
    public final void unregisterBroadcast(CaptureRequestConfig.Builder builder) {
    }

    @Override
    public final void unregisterErrorHandler(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final float getMinZoomRatio() {
        return 1.0f;
    }

    @Override
    public final void resetClickOutsideMargin() {
    }
}
