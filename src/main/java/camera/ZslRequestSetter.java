/*
 * Sets CONTROL_ENABLE_ZSL on a request builder. Mode 0 turns it on, mode 1 turns it off, and any
 * other mode leaves it untouched. Nothing is set when v.k_2.a finds no q_2.
 */
package camera;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import v.q_2;

public final class ZslRequestSetter {

    @SuppressLint("NewApi")
    public final void applyZslMode(int mode, r.a_2.a_3 builder) {
        if (v.k_2.a(q_2.class) == null) {
            return;
        }
        if (mode == 0) {
            builder.d(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
        } else if (mode == 1) {
            builder.d(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
        }
    }
}
