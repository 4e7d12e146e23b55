package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface IOnInfoWindowClickListener. Declares no methods; calls arrive through OnInfoWindowClickListenerStub.onTransact.
 */
public interface OnInfoWindowClickListener extends IInterface {
}
