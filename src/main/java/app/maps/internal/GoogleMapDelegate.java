/*
 * Contract for driving a remote map: reading and moving the camera, styling, fetching UI-settings
 * and projection delegates, creating markers, and registering listeners that the remote side calls
 * back through binder stubs. Camera moves take the opaque wrapper made by a camera-update factory,
 * and every listener setter is marked @Nullable.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import javax.annotation.Nullable;

import app.maps.ipc.MarkerDelegate;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface GoogleMapDelegate extends IInterface {
    public CameraPosition getCameraPosition() throws RemoteException;

    /**
     * Unlike the getters, this and the other void methods declare no RemoteException, so
     * implementations cannot throw that checked exception to callers and must deal with binder
     * failures themselves.
     */
    public void moveCamera(IObjectWrapper objectWrapperBinder);

    public void animateCamera(IObjectWrapper objectWrapperBinder,
            @Nullable CancelableCallback cancelableCallback);

    public void clear();

    public boolean setMapStyle(@Nullable MapStyleOptions mapStyleSpec)
            throws RemoteException;

    public UiSettingsDelegate getUiSettings() throws RemoteException;

    public ProjectionDelegate getProjection() throws RemoteException;

    public void setOnMapClickListener(@Nullable OnMapClickListener onMapClickListener);

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener onMarkerClickListener);

    public void setOnMarkerDragListener(@Nullable OnMarkerDragListener onMarkerDragListener);

    public void setOnCameraIdleListener(@Nullable OnCameraIdleListener onCameraIdleListener);

    public void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener onInfoWindowClickListener);

    public void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener onInfoWindowLongClickListener);

    public MarkerDelegate getMarkerDelegate(
            MarkerOptions markerSpec) throws RemoteException;

    public void setInfoWindowAdapter(@Nullable InfoWindowAdapter infoWindowAdapter);

}
