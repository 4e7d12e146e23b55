package app.maps;

import app.maps.internal.OnCameraIdleListenerStub;

/** Binder endpoint that hands incoming OnCameraIdleListenerStub calls to listener. */
public final class CameraIdleListenerBridge extends OnCameraIdleListenerStub {
    public final com.google.android.gms.maps.GoogleMap.OnCameraIdleListener listener;

    public CameraIdleListenerBridge(com.google.android.gms.maps.GoogleMap.OnCameraIdleListener listener) {
        this.listener = listener;
    }
}
