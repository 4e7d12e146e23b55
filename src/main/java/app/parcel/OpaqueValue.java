package app.parcel;

/**
 * equals and hashCode are overridden together, so both follow one notion of equality.
 */
public final class OpaqueValue {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
