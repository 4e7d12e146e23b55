/*
 * Receiving side of the asynchronous map request: code 1 reads the map's binder, turns it into a
 * GoogleMapDelegate, and hands it wrapped in a MapReadyCallbackWrapper to the callback of the
 * MapReadyCallbackBridge subclass.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.maps.MapReadyCallbackBridge;
import app.maps.MapReadyCallbackWrapper;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.StubBase;

public abstract class OnMapReadyCallbackStub extends StubBase implements
        OnMapReadyCallback {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            IBinder binder = parcel.readStrongBinder();
            GoogleMapDelegate googleMapdelegate;
            // A null binder still reaches the callback, as a wrapper around a null delegate.
            if (binder == null) {
                googleMapdelegate = null;
            } else {
                // In the same process the binder yields the local delegate object directly;
                // otherwise a GoogleMapDelegateProxy wraps it for remote calls.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                googleMapdelegate = localInterface instanceof GoogleMapDelegate
                        ? (GoogleMapDelegate) localInterface
                        : new GoogleMapDelegateProxy(binder);
            }
            ParcelHelper.checkNoDataAvail(parcel);
            ((MapReadyCallbackBridge) this).callback.onMapReady(new MapReadyCallbackWrapper(
                    googleMapdelegate));
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
