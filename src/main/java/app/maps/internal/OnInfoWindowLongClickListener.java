/*
 * Binder interface type with no methods, dispatched by OnInfoWindowLongClickListenerStub.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnInfoWindowLongClickListener extends IInterface {
}
