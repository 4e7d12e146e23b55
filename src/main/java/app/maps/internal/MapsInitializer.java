package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.ipc.DescriptorFactoryDelegate;
import app.wrapper.ObjectWrapperBinder;

/**
 * Entry point for creating remote delegates. initializeWithFlags passes an extra int that plain
 * initialize does not.
 */
public interface MapsInitializer extends IInterface {
    public int getRendererType() throws RemoteException;

    public MapFragmentDelegate newMapFragmentDelegate(
            ObjectWrapperBinder objectWrapperBinder) throws RemoteException;

    public void initialize(ObjectWrapperBinder objectWrapperBinder);

    public CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    public DescriptorFactoryDelegate newDescriptorFactoryDelegate() throws RemoteException;

    public void initializeWithFlags(ObjectWrapperBinder objectWrapperBinder, int flags);

}
