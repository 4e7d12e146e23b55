package jc;

import java.util.List;

/** Turns the times gathered for one logged value into the event to dispatch. */
public interface EventListener {
    app.parcel.ModuleCallback toEvent(Object value, List<Long> sortedTimes);
}
