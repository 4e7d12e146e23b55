package features;

/** Checks of server-side feature switches. */
public final class FeatureChecker {
    private FeatureChecker() {
    }

    /** Told whether a checked feature is enabled. */
    public interface Callback {
        void onEnabledChanged(boolean isEnabled);
    }
}
