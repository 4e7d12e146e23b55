/*
 * Fetches v.g_2 from the given camera properties once; isSupported reports whether that lookup
 * returned anything but null.
 */
package camera;

import z.j0_2;

public final class CapabilityHolder {

  public final v.g_2 capability;

  public CapabilityHolder(j0_2 cameraProperties) {
    v.g_2 capability = (v.g_2) cameraProperties.b(v.g_2.class);
    this.capability = capability;
  }

  public final boolean isSupported() {
    return capability != null;
  }
}
