package camera;

/**
 * Still captures on devices with the under-exposure quirk force AE mode ON_ALWAYS_FLASH once
 * precapture has started.
 */
public final class AeModeOverride {
    public final boolean hasQuirk;
    public boolean precaptureStarted;

    public AeModeOverride(boolean hasQuirk) {
        this.hasQuirk = hasQuirk;
    }
}
