/*
 * Holds a fixed zoom state of four floats and exposes them through the BaseZoomState getters, with
 * value equality. equals accepts any BaseZoomState and compares it through its getters, so an
 * instance of another subclass with the same four values counts as equal.
 */
package camera.internal;

public final class ImmutableZoomState extends BaseZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    /**
     * Arguments are stored unchecked, in the order zoom ratio, max, min, linear zoom.
     */
    public ImmutableZoomState(float zoomRatio2, float maxZoomRatio2, float minZoomRatio2, float linearZoom2) {
        this.zoomRatio = zoomRatio2;
        this.maxZoomRatio = maxZoomRatio2;
        this.minZoomRatio = minZoomRatio2;
        this.linearZoom = linearZoom2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseZoomState) {
            BaseZoomState other = (BaseZoomState) o;
            // Comparing floatToIntBits instead of using == makes NaN equal to NaN and tells 0.0f
            // apart from -0.0f, which keeps equals consistent with hashCode.
            return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(other.getZoomRatio())
                    && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(other.getMaxZoomRatio())
                    && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(other.getMinZoomRatio())
                    && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(other.getLinearZoom());
        }
        return false;
    }

    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final int hashCode() {
        // Folds the four bit patterns in the same order equals checks them. Each step XORs the
        // next value into the running hash and multiplies by 1000003, so equal states always hash
        // alike.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImmutableZoomState{zoomRatio=");
        builder.append(this.zoomRatio);
        builder.append(", maxZoomRatio=");
        builder.append(this.maxZoomRatio);
        builder.append(", minZoomRatio=");
        builder.append(this.minZoomRatio);
        builder.append(", linearZoom=");
        builder.append(this.linearZoom);
        builder.append("}");
        return builder.toString();
    }
}
