/*
 * Closes every deferrable surface in a list when any of three quirks was found at construction:
 * y_2 in the second properties, or u_2 or v.i_2 in the first. After the loop it logs once under
 * the tag ForceCloseDeferrableSurface. With no quirk, or a null list, it does nothing and logs
 * nothing.
 */
package camera;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

import v.u_2;
import v.y_2;

import y.l0_2;

import z.j0_2;

public final class DeferrableSurfaceCloser {

  public final boolean quirkInFirstProperties;
  public final boolean otherQuirkInFirstProperties;
  public final boolean quirkInSecondProperties;

  public DeferrableSurfaceCloser(j0_2 cameraProperties, j0_2 cameraProperties2) {
    this.quirkInSecondProperties = cameraProperties2.a(y_2.class);
    this.quirkInFirstProperties = cameraProperties.a(u_2.class);
    this.otherQuirkInFirstProperties = cameraProperties.a(v.i_2.class);
  }

  public final void closeSurfaces(List<DeferrableSurface> deferrableSurfaceList) {
    if ((this.quirkInSecondProperties || this.quirkInFirstProperties || this.otherQuirkInFirstProperties) && deferrableSurfaceList != null) {
      for (DeferrableSurface deferrableSurface : deferrableSurfaceList) {
        deferrableSurface.a();
      }
      l0_2.a("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
  }
}
