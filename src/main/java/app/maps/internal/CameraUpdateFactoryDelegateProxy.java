/*
 * Client-side proxy that builds camera updates in a remote process: each method packs its
 * arguments into a Parcel, sends it under a fixed transaction code, and turns the returned strong
 * binder into an IObjectWrapper handle. The reply Parcel is recycled only after the binder has
 * been read from it.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.ipc.ParcelHelper;
import app.maps.ipc.ProxyBase;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends ProxyBase
        implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds)
            throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTypedParcelable(obtainParcel, latLngBounds);
        // A fixed int 100 is written after the bounds, so the remote reader expects the bounds
        // followed by this int.
        obtainParcel.writeInt(100);
        Parcel transactAndRead = transactAndRead(10, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactAndRead
                .readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float zoom)
            throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTypedParcelable(obtainParcel, latLng);
        obtainParcel.writeFloat(zoom);
        // Code 9 here and code 10 in newLatLngBounds are what tell the two factory calls apart on
        // the remote side.
        Parcel transactAndRead = transactAndRead(9, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactAndRead
                .readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
