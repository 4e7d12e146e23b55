/*
 * Client-side proxy for the map projection: getVisibleRegion sends code 3 with no arguments, reads
 * a VisibleRegion from the reply through its CREATOR, and recycles the reply.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.ipc.ParcelHelper;
import app.maps.ipc.ProxyBase;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegateProxy extends ProxyBase implements
        ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion()
            throws RemoteException {
        Parcel transactAndRead = transactAndRead(3, obtainParcel());
        VisibleRegion readTypedObject = (VisibleRegion) ParcelHelper
                .readTypedObject(transactAndRead, VisibleRegion.CREATOR);
        // The region is fully read before recycling, since the reply Parcel may be reused
        // afterwards.
        transactAndRead.recycle();
        return readTypedObject;
    }
}
