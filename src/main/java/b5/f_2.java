package b5;

import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/** The app-event queue: events [b] waiting to be sent, a timed flush [d] scheduled on [c] running [e]. */
public final class f_2 {
    public static final f_2 a = new f_2();
    public static final AppEventCollection b = new AppEventCollection();
    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> d;
    public static final Runnable e = () -> {
        d = null;
        d(FlushReason.TIMER);
    };

    private f_2() {
    }

    /** Sends the queued events now. */
    public static void d(FlushReason reason) {
        AppEventQueue.flush(reason);
    }
}
