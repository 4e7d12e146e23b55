package l7;

import java.util.LinkedList;

/** Holds the delegate [a] of a lifecycle, its saved state [b] and the work queued until it exists [c]. */
public final class a_2 {
    public c_2 a;
    public Object b;
    public final LinkedList<k_2> c = new LinkedList<>();
}
