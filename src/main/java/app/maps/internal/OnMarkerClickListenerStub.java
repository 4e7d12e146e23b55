/*
 * Receiving side of marker clicks: code 1 wraps the marker binder in a Markerwrapper, asks the
 * listener of the MarkerClickListenerBridge subclass, and returns its boolean answer.
 */
package app.maps.internal;

import android.os.Parcel;

import app.maps.MarkerClickListenerBridge;
import app.maps.ipc.MarkerDelegate;
import app.maps.ipc.MarkerDelegateStub;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.StubBase;
import app.maps.model.Markerwrapper;

public abstract class OnMarkerClickListenerStub extends StubBase implements
        OnMarkerClickListener {

    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            ParcelHelper.checkNoDataAvail(parcel);
            boolean client_clk = ((MarkerClickListenerBridge) this).listener.onMarkerClick(new Markerwrapper(
                    markerDelegate));
            parcel2.writeNoException();
            // The answer is sent as int 1 for true and 0 for false, after the header, in the order
            // the caller reads them.
            parcel2.writeInt(client_clk ? 1 : 0);
            return true;
        }
        return false;
    }
}
