package mb;

/** A connection to the messaging service. */
public final class j0_2 {
    /** A request sent over the connection. */
    public interface a_2 {
        /** Marks the request as done. */
        void a();
    }
}
