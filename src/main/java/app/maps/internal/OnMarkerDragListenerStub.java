/*
 * Receiving side of marker drag events: codes 1, 2 and 3 each read a marker binder, wrap it in a
 * Markerwrapper, and look up its group in the MarkerRegistry reached through the bridge's listener
 * field. All three then share the no-exception reply and report the call handled, while any other
 * code returns false before writing anything.
 */
package app.maps.internal;

import android.os.Parcel;

import app.maps.MapReadyCallbackWrapper;
import app.maps.MarkerDragListenerBridge;
import app.maps.ipc.MarkerDelegate;
import app.maps.ipc.MarkerDelegateStub;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.StubBase;
import app.maps.model.Markerwrapper;
import app.markers.MarkerRegistry;

public abstract class OnMarkerDragListenerStub extends StubBase implements
        OnMarkerDragListener {

    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                // The listener field is cast to MarkerRegistry, so a handler of any other type
                // throws ClassCastException for each of the three codes.
                MapReadyCallbackWrapper.MarkerDragHandler handler = ((MarkerDragListenerBridge) this).listener;
                Markerwrapper marker = new Markerwrapper(markerDelegate);
                // Only the marker's group is looked up; no drag handling follows.
                MarkerRegistry.MarkerGroup group = (MarkerRegistry.MarkerGroup) ((MarkerRegistry) handler).collections.get(marker);
                break;
            }
            // Codes 2 and 3 repeat code 1's steps, so none of the three codes differs in what it
            // does.
            case 2: {
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                MapReadyCallbackWrapper.MarkerDragHandler handler = ((MarkerDragListenerBridge) this).listener;
                Markerwrapper marker = new Markerwrapper(markerDelegate);
                MarkerRegistry.MarkerGroup group = (MarkerRegistry.MarkerGroup) ((MarkerRegistry) handler).collections.get(marker);
                break;
            }
            case 3: {
                MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.checkNoDataAvail(parcel);
                MapReadyCallbackWrapper.MarkerDragHandler handler = ((MarkerDragListenerBridge) this).listener;
                Markerwrapper marker = new Markerwrapper(markerDelegate);
                MarkerRegistry.MarkerGroup group = (MarkerRegistry.MarkerGroup) ((MarkerRegistry) handler).collections.get(marker);
                break;
            }
        }
        // Reached by break from all three cases; the header is written once here instead of in
        // each case.
        parcel2.writeNoException();
        return true;
    }
}
