package app.maps;

import app.maps.internal.OnMarkerClickListenerStub;

/** Binder endpoint that hands incoming OnMarkerClickListenerStub calls to listener. */
public final class MarkerClickListenerBridge extends OnMarkerClickListenerStub {
    public final MapReadyCallbackWrapper.OnMarkerClickListener listener;

    public MarkerClickListenerBridge(MapReadyCallbackWrapper.OnMarkerClickListener listener) {
        this.listener = listener;
    }
}
