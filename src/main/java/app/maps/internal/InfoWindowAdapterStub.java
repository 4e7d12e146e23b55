/*
 * Receiving side of the info-window adapter: for either request code the marker binder is read,
 * wrapped in a Markerwrapper, and used as a key into the MarkerRegistry reached through the
 * bridge's adapter field. The reply is the no-exception header followed by a wrapper binder.
 */
package app.maps.internal;

import android.os.Parcel;

import app.maps.InfoWindowAdapterBridge;
import app.maps.MapReadyCallbackWrapper;
import app.maps.ipc.MarkerDelegate;
import app.maps.ipc.MarkerDelegateStub;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.StubBase;
import app.maps.model.Markerwrapper;
import app.markers.MarkerRegistry;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class InfoWindowAdapterStub extends StubBase implements
        InfoWindowAdapter {

    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    /**
     * Codes 1 and 2 run the same steps; code 2 falls out of the switch to the final return, so
     * both report the call as handled while any other code returns false.
     */
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                // The adapter field is cast to MarkerRegistry, so an adapter of another type fails
                // here with ClassCastException.
                MapReadyCallbackWrapper.InfoWindowProvider provider = ((InfoWindowAdapterBridge) this).adapter;
                Markerwrapper marker = new Markerwrapper(markerDelegate);
                // The marker's group is looked up, but the reply always carries an empty wrapper.
                MarkerRegistry.MarkerGroup group = (MarkerRegistry.MarkerGroup) ((MarkerRegistry) provider).collections.get(marker);
                ObjectWrapper wrapper = (ObjectWrapper) ObjectWrapper.wrap(null);
                // The no-exception header must precede the binder, since the caller reads them in
                // that order.
                parcel2.writeNoException();
                ParcelHelper.writeBinder(parcel2, wrapper);
                return true;
            }
            case 2: {
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                MapReadyCallbackWrapper.InfoWindowProvider provider = ((InfoWindowAdapterBridge) this).adapter;
                Markerwrapper marker = new Markerwrapper(markerDelegate);
                MarkerRegistry.MarkerGroup group = (MarkerRegistry.MarkerGroup) ((MarkerRegistry) provider).collections.get(marker);
                ObjectWrapper wrapper = (ObjectWrapper) ObjectWrapper.wrap(null);
                parcel2.writeNoException();
                ParcelHelper.writeBinder(parcel2, wrapper);
            }
        }
        return true;
    }
}
