/*
 * Contract for forwarding a map fragment's lifecycle to a remote map: creation, inflation and view
 * creation, start, resume, pause, stop, view and fragment destruction, low memory and state
 * saving, plus an asynchronous map request answered through OnMapReadyCallback.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    public void onCreate(Bundle bundle) throws RemoteException;

    /**
     * Only onCreate, onSaveInstanceState and onCreateView declare RemoteException.
     */
    public void onSaveInstanceState(Bundle bundle) throws RemoteException;

    public IObjectWrapper onCreateView(
            IObjectWrapper objectWrapperBinder,
            IObjectWrapper objectWrapperBinder2, Bundle bundle)
            throws RemoteException;

    public void onInflate(IObjectWrapper objectWrapperBinder,
            @Nullable GoogleMapOptions googleMapOptions, Bundle bundle);

    public void onDestroy();

    public void onLowMemory();

    public void onPause();

    public void getMapAsync(OnMapReadyCallback onMapReadyCallback);

    public void onResume();

    public void onStart();

    public void onStop();

    public void onDestroyView();
}
