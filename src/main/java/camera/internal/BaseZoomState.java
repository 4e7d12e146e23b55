package camera.internal;

/** A camera zoom state, read through its four values. */
public abstract class BaseZoomState implements y.b1_2 {
    public abstract float getZoomRatio();

    public abstract float getMaxZoomRatio();

    public abstract float getMinZoomRatio();

    public abstract float getLinearZoom();
}
