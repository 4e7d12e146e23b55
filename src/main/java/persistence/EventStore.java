package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;

/** The SQLite store of transport events: its settings and the row helpers its queries use. */
public final class EventStore {
    /** The encoding of payloads stored without one. */
    public static final Encoding ENCODING = Encoding.of("proto");

    public final Config config;
    private final SQLiteOpenHelper openHelper;

    public EventStore(Config config, SQLiteOpenHelper openHelper) {
        this.config = config;
        this.openHelper = openHelper;
    }

    /** Maps one value to another; may throw at will. */
    public interface Function<T, U> {
        U apply(T t);
    }

    /** Store limits. */
    public interface Config {
        int getLoadBatchSize();
    }

    /** One metadata entry of a stored event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The row id of the transport context, or null if it has none yet. */
    public Long getContextId(SQLiteDatabase db, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.getBackendName());
        args.add(String.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
        if (transportContext.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        return tryWithCursor(
                db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null),
                cursor -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    /** The payload of an event stored in parts, joined in sequence order. */
    public byte[] readPayload(long eventId) {
        return tryWithCursor(
                openHelper.getWritableDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                        new String[]{String.valueOf(eventId)}, null, null, "sequence_num"),
                cursor -> {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    while (cursor.moveToNext()) {
                        byte[] part = cursor.getBlob(0);
                        out.write(part, 0, part.length);
                    }
                    return out.toByteArray();
                });
    }

    /** Runs the function over the cursor and closes it. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
