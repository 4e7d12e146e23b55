package e8;

/** Holder of the map listener type that ListenerAdapter is declared as. */
public final class a_2 {
    private a_2() {
    }

    /** A map listener with no methods of its own. */
    public interface f_2 {
    }
}
