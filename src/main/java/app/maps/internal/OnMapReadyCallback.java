package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface IOnMapReadyCallback. Declares no methods; calls arrive through OnMapReadyCallbackStub.onTransact.
 */
public interface OnMapReadyCallback extends IInterface {
}
