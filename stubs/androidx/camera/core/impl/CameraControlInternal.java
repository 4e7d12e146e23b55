// Stand-in for CameraX's CameraControlInternal (androidx.camera:camera-core), which is not served here.
package androidx.camera.core.impl;

import androidx.camera.core.CameraControl;

public interface CameraControlInternal extends CameraControl {
    final class CameraControlException extends Exception {
        public CameraControlException() {
        }
    }
}
