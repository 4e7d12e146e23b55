/*
 * Walks a query cursor row by row, turning each row into a PersistedEvent tagged with the
 * constructor's transport context and appending it to the caller's list. The list is filled in
 * place, so apply returns null.
 */
package com.braintreepayments.api;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.List;

import persistence.EventStore;

/** Reads the rows of an events query into stored events of the transport context (kind 3, the only one used). */
public final class h2_2 implements EventStore.Function<Cursor, Object> {
    private final EventStore store;
    private final List<PersistedEvent> events;
    private final TransportContext transportContext;

    public h2_2(EventStore store, List events, TransportContext transportContext, int kind) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String encodingName = cursor.getString(4);
            // A null encoding column falls back to the store's default encoding.
            Encoding encoding = encodingName == null ? EventStore.ENCODING : Encoding.of(encodingName);
            // A non-zero column 7 means the payload sits in the row's own blob; zero sends the
            // read to store.readPayload with the row id.
            byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : store.readPayload(id);
            EventInternal.Builder builder = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(new EncodedPayload(encoding, payload));
            // The code column is nullable; the code is set only when a value is present, so
            // otherwise the event carries no code.
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6));
            }
            events.add(PersistedEvent.create(id, transportContext, builder.build()));
        }
        return null;
    }
}
