/*
 * Client-side proxy that forwards each fragment lifecycle call to the remote map fragment as a
 * binder transaction with its own fixed code. Most calls send their arguments through transact and
 * read nothing back; onSaveInstanceState and onCreateView instead use transactAndRead, consume the
 * reply and recycle it. Lifecycle calls with no arguments send only the Parcel from obtainParcel.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.maps.ipc.ParcelHelper;
import app.maps.ipc.ProxyBase;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapFragmentDelegateProxy extends ProxyBase implements
        MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    /**
     * Saves by round trip: the caller's bundle is sent, and if the reply's leading int is non-zero
     * the remote-updated contents are read back into that same bundle, so the caller sees them in
     * place; a zero leaves it unchanged.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTypedParcelable(obtainParcel, bundle);
        Parcel transactAndRead = transactAndRead(10, obtainParcel);
        // The bundle must be non-null whenever the reply carries state, or readFromParcel throws
        // NullPointerException.
        if (transactAndRead.readInt() != 0) {
            bundle.readFromParcel(transactAndRead);
        }
        transactAndRead.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTypedParcelable(obtainParcel, bundle);
        transact(3, obtainParcel);
    }

    @Override
    public final IObjectWrapper onCreateView(
            IObjectWrapper objectWrapperBinder,
            IObjectWrapper objectWrapperBinder2, Bundle bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The two wrappers and the bundle are written in this order, which the remote side must
        // read in the same sequence.
        ParcelHelper.writeBinder(obtainParcel, objectWrapperBinder);
        ParcelHelper.writeBinder(obtainParcel, objectWrapperBinder2);
        ParcelHelper.writeTypedParcelable(obtainParcel, bundle);
        Parcel transactAndRead = transactAndRead(4, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactAndRead
                .readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    @Override
    public final void onInflate(IObjectWrapper objectWrapperBinder,
            GoogleMapOptions googleMapOptions, Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBinder(obtainParcel, objectWrapperBinder);
        ParcelHelper.writeTypedParcelable(obtainParcel, googleMapOptions);
        ParcelHelper.writeTypedParcelable(obtainParcel, bundle);
        transact(2, obtainParcel);
    }

    @Override
    public final void onDestroy() {
        transact(8, obtainParcel());
    }

    @Override
    public final void onLowMemory() {
        transact(9, obtainParcel());
    }

    @Override
    public final void onPause() {
        transact(6, obtainParcel());
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        Parcel obtainParcel = obtainParcel();
        // The callback goes out as a binder so the remote side can call onMapReady on it, which
        // arrives through OnMapReadyCallbackStub.
        ParcelHelper.writeBinder(obtainParcel, onMapReadyCallback);
        transact(12, obtainParcel);
    }

    @Override
    public final void onResume() {
        transact(5, obtainParcel());
    }

    @Override
    public final void onStart() {
        transact(15, obtainParcel());
    }

    @Override
    public final void onStop() {
        transact(16, obtainParcel());
    }

    @Override
    public final void onDestroyView() {
        transact(7, obtainParcel());
    }
}
