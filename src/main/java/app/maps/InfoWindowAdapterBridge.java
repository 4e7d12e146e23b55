package app.maps;

import app.maps.internal.InfoWindowAdapterStub;

/** Binder endpoint that hands incoming InfoWindowAdapterStub calls to adapter. */
public final class InfoWindowAdapterBridge extends InfoWindowAdapterStub {
    public final MapReadyCallbackWrapper.InfoWindowProvider adapter;

    public InfoWindowAdapterBridge(MapReadyCallbackWrapper.InfoWindowProvider adapter) {
        this.adapter = adapter;
    }
}
