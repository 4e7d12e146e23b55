package g2;

/**
 * Holder of the query callback type. Room's own RoomDatabase.QueryCallback cannot stand in here:
 * the QueryInterceptorDatabase field that holds it is private.
 */
public final class p_2 {
    private p_2() {
    }

    /** Told when the database runs a statement. */
    public interface d_2 {
        void a();
    }
}
