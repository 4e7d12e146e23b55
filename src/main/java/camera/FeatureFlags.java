/*
 * present records whether the properties hold v.d_2; enabled starts false.
 */
package camera;

import z.j0_2;

public final class FeatureFlags {
  public boolean enabled = false;
  public final boolean present;

  public FeatureFlags(j0_2 cameraProperties) {
    this.present = cameraProperties.b(v.d_2.class) != null;
  }
}
