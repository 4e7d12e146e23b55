package app.parcel;

// Equality and hashing always throw.
public final class OpaqueValue {
    /**
     * Instances cannot be used as map keys or set members, because hashing and equality throw.
     */
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
