/*
 * supported records, once, whether the camera properties report z_2.
 */
package camera;

import v.z_2;

import z.j0_2;

public final class VideoStabilizationFlag {

  public final boolean supported;

  public VideoStabilizationFlag(j0_2 cameraProperties) {
    this.supported = cameraProperties.a(z_2.class);
  }
}
