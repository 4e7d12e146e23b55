package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface ICancelableCallback. Declares no methods; calls arrive through CancelableCallbackStub.onTransact.
 */
public interface CancelableCallback extends IInterface {
}
