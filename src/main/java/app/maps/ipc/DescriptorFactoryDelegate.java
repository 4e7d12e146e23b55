package app.maps.ipc;

import android.os.IInterface;

/** Binder interface that makes bitmap descriptors (IBitmapDescriptorFactoryDelegate). */
public interface DescriptorFactoryDelegate extends IInterface {
}
