/*
 * Binder interface type with no methods; InfoWindowAdapterStub provides its transaction handling.
 */
package app.maps.internal;

import android.os.IInterface;

public interface InfoWindowAdapter extends IInterface {
}
