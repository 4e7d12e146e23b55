/*
 * Binder interface type with no methods, dispatched by OnCameraIdleListenerStub.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
}
