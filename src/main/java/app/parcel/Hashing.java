package app.parcel;

/** Hash spreading used by the compact hash tables. */
public final class Hashing {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private Hashing() {
    }

    /** Spreads the bits of the object's hash code (0 for null) so nearby codes land in different buckets. */
    public static int smearedHash(Object o) {
        int hashCode = o == null ? 0 : o.hashCode();
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }
}
