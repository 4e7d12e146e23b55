package app.maps;

import app.maps.internal.OnMarkerDragListenerStub;

/** Binder endpoint that hands incoming OnMarkerDragListenerStub calls to listener. */
public final class MarkerDragListenerBridge extends OnMarkerDragListenerStub {
    public final MapReadyCallbackWrapper.MarkerDragHandler listener;

    public MarkerDragListenerBridge(MapReadyCallbackWrapper.MarkerDragHandler listener) {
        this.listener = listener;
    }
}
