/*
 * Receiving side of info-window long clicks, matching the plain click stub: code 1 wraps the
 * marker binder in a Markerwrapper for the listener of the InfoWindowLongClickListenerBridge
 * subclass; other codes return false.
 */
package app.maps.internal;

import android.os.Parcel;

import app.maps.InfoWindowLongClickListenerBridge;
import app.maps.ipc.MarkerDelegate;
import app.maps.ipc.MarkerDelegateStub;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.StubBase;
import app.maps.model.Markerwrapper;

public abstract class OnInfoWindowLongClickListenerStub extends StubBase
        implements OnInfoWindowLongClickListener {

    public OnInfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel
                    .readStrongBinder());
            // Runs before the listener is called, so the request is fully read before any callback
            // code runs.
            ParcelHelper.checkNoDataAvail(parcel);
            ((InfoWindowLongClickListenerBridge) this).listener.onInfoWindowLongClick(new Markerwrapper(markerDelegate));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
