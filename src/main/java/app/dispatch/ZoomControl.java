package app.dispatch;

import android.hardware.camera2.TotalCaptureResult;

import config.CaptureRequestConfig;

/** Camera zoom. */
public final class ZoomControl {
    private ZoomControl() {
    }

    /** One way of zooming: its ratio range, the options it adds to requests and what it reads back. */
    public interface ZoomImpl {
        float createActionStateMachine();

        float getMinZoomRatio();

        void unregisterBroadcast(CaptureRequestConfig.Builder builder);

        void unregisterErrorHandler(TotalCaptureResult totalCaptureResult);

        void resetClickOutsideMargin();
    }
}
