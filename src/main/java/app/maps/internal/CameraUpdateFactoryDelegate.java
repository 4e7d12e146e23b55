package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Each factory method returns an opaque IObjectWrapper, which is meant to be handed to
 * GoogleMapDelegate camera methods.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    public IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds)
            throws RemoteException;

    public IObjectWrapper newLatLngZoom(LatLng latLng, float f)
            throws RemoteException;
}
