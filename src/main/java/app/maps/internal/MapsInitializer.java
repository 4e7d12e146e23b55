/*
 * Entry contract for the remote maps module: initialization, the renderer type, and factories for
 * fragment, camera-update and descriptor delegates.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.ipc.DescriptorFactoryDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapsInitializer extends IInterface {
    public int getRendererType() throws RemoteException;

    public MapFragmentDelegate newMapFragmentDelegate(
            IObjectWrapper objectWrapperBinder) throws RemoteException;

    public void initialize(IObjectWrapper objectWrapperBinder);

    public CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    public DescriptorFactoryDelegate newDescriptorFactoryDelegate() throws RemoteException;

    /**
     * Differs from initialize by an extra int argument; neither of the two declares
     * RemoteException.
     */
    public void initializeWithFlags(IObjectWrapper objectWrapperBinder, int flags);

}
