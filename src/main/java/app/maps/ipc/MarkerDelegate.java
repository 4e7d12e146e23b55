package app.maps.ipc;

import android.os.IInterface;

/** Binder interface of one map marker (com.google.android.gms.maps.model.internal.IMarkerDelegate). */
public interface MarkerDelegate extends IInterface {
}
