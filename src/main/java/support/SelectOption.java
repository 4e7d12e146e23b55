package support;

/** One choice of a single-select challenge. */
public final class SelectOption {
    public final String value;

    public SelectOption(String value) {
        this.value = value;
    }
}
