package metadata;

/** Image metadata; a [Listener] is filled in from a capture result. */
public final class MetadataSet {
    private MetadataSet() {
    }

    /** Receives the metadata of a capture. */
    public interface Listener {
    }
}
