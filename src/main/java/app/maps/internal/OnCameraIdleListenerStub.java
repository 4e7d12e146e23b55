/*
 * Receiving side of the camera-idle callback: transaction code 1 calls onCameraIdle on the
 * listener held by the CameraIdleListenerBridge subclass and writes the no-exception header; any
 * other code returns false unhandled.
 */
package app.maps.internal;

import android.os.Parcel;

import app.maps.CameraIdleListenerBridge;
import app.maps.ipc.StubBase;

public abstract class OnCameraIdleListenerStub extends StubBase implements
        OnCameraIdleListener {

    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                ((CameraIdleListenerBridge) this).listener.onCameraIdle();
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
