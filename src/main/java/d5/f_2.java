package d5;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Tracks processed events: codes in [b] are skipped, codes in [c] are kept until [f] reaches five. */
public final class f_2 {
    public static final f_2 a = new f_2();
    public static final Set<Integer> b = new HashSet<>();
    public static final Set<Integer> c = new HashSet<>();
    public static int f;

    private final List<Object> processed = new ArrayList<>();

    private f_2() {
    }

    /** The events kept so far. */
    public final List<Object> c() {
        return processed;
    }
}
