/*
 * Lets a MapReadyCallbackWrapper long-click listener receive calls arriving through the stub, by
 * keeping it in a final field.
 */
package app.maps;

import app.maps.internal.OnInfoWindowLongClickListenerStub;

/** Binder endpoint that hands incoming OnInfoWindowLongClickListenerStub calls to listener. */
public final class InfoWindowLongClickListenerBridge extends OnInfoWindowLongClickListenerStub {
    public final MapReadyCallbackWrapper.OnInfoWindowLongClickListener listener;

    public InfoWindowLongClickListenerBridge(MapReadyCallbackWrapper.OnInfoWindowLongClickListener listener) {
        this.listener = listener;
    }
}
