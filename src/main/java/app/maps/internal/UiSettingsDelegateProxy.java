/*
 * Client-side proxy for the map's UI settings: each setter sends one hard-coded int under its own
 * transaction code and reads no reply. Because the values are fixed, changing a setting means
 * changing the constant in that method.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.maps.ipc.ParcelHelper;
import app.maps.ipc.ProxyBase;

public final class UiSettingsDelegateProxy extends ProxyBase implements
        UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled() {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAG;
        // Compass sends 0 under code 18; tilt, zoom controls and zoom gestures also send 0, while
        // the location button and scroll gestures send 1.
        obtainParcel.writeInt(0);
        // Each setter has a distinct code, so a method copied without changing its code would
        // reach the other setting.
        transact(18, obtainParcel);
    }

    @Override
    public final void setMyLocationButtonEnabled() {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAG;
        obtainParcel.writeInt(1);
        transact(6, obtainParcel);
    }

    @Override
    public final void setScrollGesturesEnabled() {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAG;
        obtainParcel.writeInt(1);
        transact(7, obtainParcel);
    }

    @Override
    public final void setTiltGesturesEnabled() {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAG;
        obtainParcel.writeInt(0);
        transact(2, obtainParcel);
    }

    @Override
    public final void setZoomControlsEnabled() {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAG;
        obtainParcel.writeInt(0);
        transact(1, obtainParcel);
    }

    @Override
    public final void setZoomGesturesEnabled() {
        Parcel obtainParcel = obtainParcel();
        int i = ParcelHelper.FLAG;
        obtainParcel.writeInt(0);
        transact(3, obtainParcel);
    }
}
