package app.maps;

import app.maps.internal.OnMapClickListenerStub;

/** Binder endpoint that hands incoming OnMapClickListenerStub calls to listener. */
public final class MapClickListenerBridge extends OnMapClickListenerStub {
    public final Object listener;

    public MapClickListenerBridge(Object listener) {
        this.listener = listener;
    }
}
