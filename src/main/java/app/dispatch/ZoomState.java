/*
 * Keeps fixed minimum and maximum zoom ratios plus a current ratio and linear zoom; linear zoom is
 * linear in the reciprocal of the ratio, 0 at the minimum and 1 at the maximum.
 */
package app.dispatch;

public final class ZoomState implements y.b1_2 {
    public ZoomState(float maxZoomRatio, float minZoomRatio0) {
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio0;
    }

    // Sets the zoom ratio to 1.0 and derives the matching linear zoom within [min, max].
    public final void computeLinearZoom() {
        float maxZoomRatio = this.maxZoomRatio;
        float minZoomRatio = this.minZoomRatio;

        if (1.0F > maxZoomRatio || 1.0F < minZoomRatio) {
            throw new IllegalArgumentException("Requested zoomRatio " + 1.0F + " is not within valid range [" + this.minZoomRatio + " , " + this.maxZoomRatio + "]");
        }

        this.zoomRatio = 1.0F;
        // Equal bounds would make the formula's denominator zero.
        if (maxZoomRatio == minZoomRatio) {
            this.linearZoom = 0.0F;
        } else if (1.0F == maxZoomRatio) {
            this.linearZoom = 1.0F;
        } else if (1.0F == minZoomRatio) {
            this.linearZoom = 0.0F;
        } else {
            // Example: min 0.5 and max 4 give f1 = 2 and (1 - 2) / (0.25 - 2), about 0.571.
            float f1 = 1.0F / minZoomRatio;
            this.linearZoom = (1.0F - f1) / (1.0F / maxZoomRatio - f1);
        }
    }

    public float zoomRatio;
    public float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
}
