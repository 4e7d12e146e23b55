/*
 * Takes the Range<Integer> from field a of v.a_2; if the properties lack v.a_2, exposureRange is
 * null and readers must check it.
 */
package camera;

import android.util.Range;

import z.j0_2;

public final class ExposureCompensationRange {

  public final Range<Integer> exposureRange;

  public ExposureCompensationRange(j0_2 cameraProperties) {
    v.a_2 capability = (v.a_2) cameraProperties.b(v.a_2.class);
    if (capability == null) {
      this.exposureRange = null;
    } else {
      this.exposureRange = capability.a;
    }
  }
}
