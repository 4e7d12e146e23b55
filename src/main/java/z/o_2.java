package z;

/** A camera as the use cases see it. */
public interface o_2 {
    /** The camera's open state. */
    enum a_2 {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED,
        RELEASING,
        RELEASED
    }
}
