/*
 * Receiving side of a cancelable animation callback: incoming binder transactions are dispatched
 * to the callback held by the CancelableCallbackBridge subclass.
 */
package app.maps.internal;

import android.os.Parcel;

import app.maps.CancelableCallbackBridge;
import app.maps.ipc.StubBase;

public abstract class CancelableCallbackStub extends StubBase implements
        CancelableCallback {

    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    /**
     * The cast to CancelableCallbackBridge means only that subclass can be dispatched to; any
     * other subclass throws ClassCastException on codes 1 and 2.
     */
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 reports completion and code 2 reports cancellation. Both then write the
        // no-exception header, and other codes return false.
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                ((CancelableCallbackBridge) this).callback.onFinish();
                break;
            }
            case 2: {
                ((CancelableCallbackBridge) this).callback.onCancel();
                break;
            }
        }
        parcel2.writeNoException();
        return true;
    }
}
