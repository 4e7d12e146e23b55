package e5;

import java.util.Timer;

/** Indexes the views of an activity on timer [c]; [d] is the last tree sent. */
public final class f_2 {
    public static final a_2 e = new a_2();
    public static final String f = "ViewIndexer";

    public Timer c;
    public String d;

    /** Static helpers of the indexer. */
    public static final class a_2 {
    }
}
