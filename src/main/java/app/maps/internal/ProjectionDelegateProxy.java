package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.ipc.ParcelHelper;
import app.maps.ipc.ProxyBase;
import app.maps.model.ViewportRegion;

public final class ProjectionDelegateProxy extends ProxyBase implements
        ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final ViewportRegion getVisibleRegion()
            throws RemoteException {
        // No arguments are sent. The region is read from the reply before the reply is recycled.
        Parcel transactAndRead = transactAndRead(3, obtainParcel());
        ViewportRegion readTypedObject = (ViewportRegion) ParcelHelper
                .readTypedObject(transactAndRead, ViewportRegion.CREATOR);
        transactAndRead.recycle();
        return readTypedObject;
    }
}
