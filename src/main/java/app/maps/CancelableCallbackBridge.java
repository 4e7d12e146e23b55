package app.maps;

import app.maps.internal.CancelableCallbackStub;

/** Binder endpoint that hands incoming CancelableCallbackStub calls to callback. */
public final class CancelableCallbackBridge extends CancelableCallbackStub {
    public final com.google.android.gms.maps.GoogleMap.CancelableCallback callback;

    public CancelableCallbackBridge(com.google.android.gms.maps.GoogleMap.CancelableCallback callback) {
        this.callback = callback;
    }
}
