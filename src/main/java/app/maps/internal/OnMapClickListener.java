package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface IOnMapClickListener. Declares no methods; calls arrive through OnMapClickListenerStub.onTransact.
 */
public interface OnMapClickListener extends IInterface {
}
