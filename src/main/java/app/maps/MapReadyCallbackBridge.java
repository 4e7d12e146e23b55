package app.maps;

import app.maps.internal.OnMapReadyCallbackStub;

/** Binder endpoint that hands incoming OnMapReadyCallbackStub calls to callback. */
public final class MapReadyCallbackBridge extends OnMapReadyCallbackStub {
    public final MapReadyCallbackWrapper.OnMapReadyCallback callback;

    public MapReadyCallbackBridge(MapReadyCallbackWrapper.OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
