package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface IOnMarkerDragListener. Declares no methods; calls arrive through OnMarkerDragListenerStub.onTransact.
 */
public interface OnMarkerDragListener extends IInterface {
}
