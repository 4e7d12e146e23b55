package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.model.ViewportRegion;

/**
 * The visible region comes back as a ViewportRegion parceled by the remote side.
 */
public interface ProjectionDelegate extends IInterface {
    public ViewportRegion getVisibleRegion()
            throws RemoteException;
}
