/*
 * Reads rows whose columns are event id, name and value, and files each name/value pair under its
 * event id in the caller's map. The map is filled in place; apply itself returns null.
 */
package app.dispatch;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.EventStore;

/** Gathers event metadata rows (event_id, name, value) into a set per event id. */
public final class CursorHandler implements EventStore.Function<Cursor, Object> {
    private final Map<Long, Set<EventStore.Metadata>> metadataById;

    public CursorHandler(HashMap metadataById, int kind) {
        this.metadataById = metadataById;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // The first row for an id creates its set, so three rows with id 7 end up in one set
            // under key 7.
            Set<EventStore.Metadata> set = metadataById.get(eventId);
            if (set == null) {
                set = new HashSet<>();
                metadataById.put(eventId, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
