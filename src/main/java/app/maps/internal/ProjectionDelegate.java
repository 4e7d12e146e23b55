package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * The visible region comes back as a VisibleRegion parceled by the remote side.
 */
public interface ProjectionDelegate extends IInterface {
    public VisibleRegion getVisibleRegion()
            throws RemoteException;
}
