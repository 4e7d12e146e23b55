/*
 * Task that takes the values gathered in logger.pendingEvents for one SourceConfig and removes
 * them from the logger. It then dispatches one event per value, with that value's times in
 * ascending order.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Dispatches one event for each value gathered under a source, then clears what was gathered. */
public final class ModuleRunnable implements Runnable {
    private final ModuleLogger logger;
    private final SourceConfig config;
    private final jc.EventListener listener;

    public ModuleRunnable(ModuleLogger logger, SourceConfig config, jc.EventListener listener) {
        this.logger = logger;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void run() {
        ValueListProvider pending = (ValueListProvider) logger.pendingEvents.remove(config);
        // Nothing gathered for this config means nothing to dispatch.
        if (pending == null) {
            return;
        }
        for (Object value : pending.keySet()) {
            // The times are copied before sorting, so the list returned by toList is not
            // reordered.
            List<Long> times = new ArrayList<>(pending.toList(value));
            Collections.sort(times);
            logger.dispatch(listener.toEvent(value, times), config, logger.getModelName());
        }
    }
}
