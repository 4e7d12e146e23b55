/*
 * Receiving side of map clicks, wired to one screen: a click clears the selected restaurant in
 * HomeFragment's view model.
 */
package app.maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.zalvanix.screens.home.HomeFragment;

import app.dispatch.ListenerAdapter;
import app.maps.MapClickListenerBridge;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.StubBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class OnMapClickListenerStub extends StubBase implements
        OnMapClickListener {

    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            LatLng latLng = (LatLng) ParcelHelper.readTypedObject(parcel,
                    LatLng.CREATOR);
            ParcelHelper.checkNoDataAvail(parcel);
            // The listener must be a ListenerAdapter whose owner is a HomeFragment; any other
            // owner fails with ClassCastException.
            HomeFragment fragment = (HomeFragment) ((ListenerAdapter) ((MapClickListenerBridge) this).listener)
                    .owner;
            int initToken = HomeFragment.INIT_TOKEN;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Kotlin's null check throws if the read LatLng is null; the point is not used
            // otherwise, so every click clears the selection the same way.
            Intrinsics.checkNotNullParameter(latLng, "it");
            fragment.getViewModel().setSelectedRestaurant(null, null);
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
