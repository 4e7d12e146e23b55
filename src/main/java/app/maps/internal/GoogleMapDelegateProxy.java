/*
 * Sends map calls to a remote map delegate over binder. Each method gets a request parcel that
 * already holds the interface token from obtainParcel, writes its arguments and sends them under a
 * fixed transaction code. Calls that return a value use transactAndRead and recycle the reply
 * themselves. The others use transact, which recycles both parcels and rethrows a RemoteException
 * as RuntimeRemoteException. Every listener setter goes through setListener, which sends nothing
 * but the listener's binder.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import app.maps.ipc.MarkerDelegate;
import app.maps.ipc.MarkerDelegateStub;
import app.maps.ipc.ParcelHelper;
import app.maps.ipc.ProxyBase;

/** Calls a remote IGoogleMapDelegate; the transaction codes follow the remote numbering. */
public final class GoogleMapDelegateProxy extends ProxyBase implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        // transactAndRead has already recycled the request and read the reply's exception header,
        // so the reply now starts at the presence flag that readTypedObject checks; a 0 flag
        // yields null.
        Parcel reply = transactAndRead(1, obtainParcel());
        CameraPosition position = (CameraPosition) ParcelHelper.readTypedObject(reply, CameraPosition.CREATOR);
        reply.recycle();
        return position;
    }

    @Override
    public final void moveCamera(IObjectWrapper update) {
        Parcel data = obtainParcel();
        // writeBinder writes a null binder when update is null.
        ParcelHelper.writeBinder(data, update);
        transact(4, data);
    }

    @Override
    public final void animateCamera(IObjectWrapper update, CancelableCallback callback) {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, update);
        // The remote side reads in the order written: the update binder first, then the callback
        // binder, which may be null.
        ParcelHelper.writeBinder(data, callback);
        transact(6, data);
    }

    @Override
    public final void clear() {
        transact(14, obtainParcel());
    }

    @Override
    public final boolean setMapStyle(MapStyleOptions style) throws RemoteException {
        Parcel data = obtainParcel();
        // A null style is sent as a single 0 flag with no body.
        ParcelHelper.writeTypedParcelable(data, style);
        Parcel reply = transactAndRead(91, data);
        // Any nonzero int counts as applied, so a reply of 2 gives true just as 1 does.
        boolean applied = reply.readInt() != 0;
        reply.recycle();
        return applied;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel reply = transactAndRead(25, obtainParcel());
        // The binder must be read before recycle, because the reply parcel cannot be used after it
        // is recycled.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        // When the binder belongs to this process, queryLocalInterface returns the local object
        // and calls skip binder; otherwise each call goes through a new proxy.
        return local instanceof UiSettingsDelegate ? (UiSettingsDelegate) local : new UiSettingsDelegateProxy(binder);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        Parcel reply = transactAndRead(26, obtainParcel());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
        return local instanceof ProjectionDelegate ? (ProjectionDelegate) local : new ProjectionDelegateProxy(binder);
    }

    @Override
    public final void setOnMapClickListener(OnMapClickListener listener) {
        setListener(28, listener);
    }

    @Override
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        setListener(30, listener);
    }

    @Override
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        setListener(31, listener);
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        setListener(99, listener);
    }

    @Override
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        setListener(32, listener);
    }

    @Override
    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        setListener(84, listener);
    }

    @Override
    public final MarkerDelegate getMarkerDelegate(MarkerOptions options) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeTypedParcelable(data, options);
        Parcel reply = transactAndRead(11, data);
        // MarkerDelegateStub.asInterface turns a null binder into null, so a reply without a
        // marker gives a null delegate.
        MarkerDelegate marker = MarkerDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        setListener(33, adapter);
    }

    /**
     * Each listener setter passes its own code, for example 28 for map clicks and 99 for camera
     * idle; a null listener goes out as a null binder.
     */
    private void setListener(int code, IInterface listener) {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, listener);
        transact(code, data);
    }
}
