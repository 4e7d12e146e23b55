package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.wrapper.ObjectWrapperBinder;

/**
 * Each factory method returns an opaque ObjectWrapperBinder, which is meant to be handed to
 * GoogleMapDelegate camera methods.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    public ObjectWrapperBinder newLatLngBounds(LatLngBounds latLngBounds)
            throws RemoteException;

    public ObjectWrapperBinder newLatLngZoom(LatLng latLng, float f)
            throws RemoteException;
}
