package app.parcel;

/**
 * equals and hashCode are overridden together, so both follow one notion of equality: both always
 * throw, so instances cannot be used as map keys or set members.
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
