package versions;

/** A library version component, read from the app context. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Gives the version string from a context. */
    public interface Extractor {
        String getAppId(Object context);
    }
}
