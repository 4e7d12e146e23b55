/*
 * Holds one static single-thread executor, so its tasks run one at a time, in submission order.
 */
package oa;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Crashlytics' shared executor. */
public final class j0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private j0_2() {
    }
}
