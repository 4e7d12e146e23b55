package ka;

import java.util.ArrayList;
import java.util.List;

/** Holds the event logger [a] and breadcrumb source [b] until Analytics is available. */
public class a_2 {
    public ma.a_2 a;
    public na.b_2 b;
    /** Breadcrumb handlers registered before Analytics was available. */
    public final List<na.a_2> c = new ArrayList<>();

    public a_2(ma.a_2 logger, na.b_2 source) {
        this.a = logger;
        this.b = source;
    }
}
