package l6;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Reschedules uploads for the contexts that have stored events. */
public final class k_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public k_2(EventStore store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
