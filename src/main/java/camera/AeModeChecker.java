/*
 * Reports whether any capture request in a list uses CONTROL_AE_MODE value 2 or 3. The check runs
 * only when the v.k_2.a lookup for x_2 found something at construction and the caller passes
 * disableAeMode as true.
 */
package camera;

import android.hardware.camera2.CaptureRequest;

import java.util.List;

import v.x_2;

public final class AeModeChecker {

  public final boolean hasAeModes;

  public AeModeChecker() {
    this.hasAeModes = v.k_2.a(x_2.class) != null;
  }

  public final boolean hasAeModeEnabled(List<CaptureRequest> list, boolean disableAeMode) {
    if (this.hasAeModes && disableAeMode) {
      for (CaptureRequest request : list) {
        // A request with no CONTROL_AE_MODE set makes intValue() throw NullPointerException.
        int mode = request.get(CaptureRequest.CONTROL_AE_MODE).intValue();
        if (mode == 2 || mode == 3) {
          return true;
        }
      }
      return false;
    }
    return false;
  }
}
