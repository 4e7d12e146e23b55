package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface IOnMarkerClickListener. Declares no methods; calls arrive through OnMarkerClickListenerStub.onTransact.
 */
public interface OnMarkerClickListener extends IInterface {
}
