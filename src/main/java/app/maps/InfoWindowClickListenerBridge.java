package app.maps;

import app.maps.internal.OnInfoWindowClickListenerStub;

/** Binder endpoint that hands incoming OnInfoWindowClickListenerStub calls to listener. */
public final class InfoWindowClickListenerBridge extends OnInfoWindowClickListenerStub {
    public final MapReadyCallbackWrapper.OnInfoWindowClickListener listener;

    public InfoWindowClickListenerBridge(MapReadyCallbackWrapper.OnInfoWindowClickListener listener) {
        this.listener = listener;
    }
}
