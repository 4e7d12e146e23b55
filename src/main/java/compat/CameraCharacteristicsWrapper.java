/*
 * Wraps one camera2 CameraCharacteristics and passes each key lookup straight through to it.
 */
package compat;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics. */
public final class CameraCharacteristicsWrapper {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * The result's type follows the key's type parameter, so callers need no cast.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
