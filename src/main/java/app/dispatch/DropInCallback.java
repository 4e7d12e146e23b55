/*
 * Serves as a two-field callback for several unrelated interfaces; host and payload change type
 * with the method called, and each method casts them to the types it needs. apply loads the events
 * stored for one transport context from SQLite and attaches their metadata; attachCompleter hooks
 * a capture completer into a request builder; h, onComplete, a and b forward payment-sheet,
 * message-service and drop-in activity results. Calling a method whose fields hold other types
 * ends in a ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.braintreepayments.api.DropInActivity;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.z4_2;
import com.google.android.datatransport.Encoding;
import messaging.MessageService;
import persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class DropInCallback implements CallbackToFutureAdapter.Resolver, com.braintreepayments.api.n_2, z4_2,
        com.braintreepayments.api.m1_2, EventStore.Function, OnCompleteListener {
    public final Object host;
    public final Object payload;

    public DropInCallback(Object obj, Object obj2) {
        this.host = obj;
        this.payload = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.host;
        TransportContext transportContext = (TransportContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.ENCODING;
        ArrayList events = new ArrayList<>();
        // With no id for this context, no events are read and the list stays empty; rows are
        // capped at the store's load batch size.
        Long contextId = store.getContextId(database, transportContext);
        int i = 0;
        if (contextId != null) {
            EventStore.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.config.getLoadBatchSize())),
                    new com.braintreepayments.api.h2_2(store, events, transportContext, 3));
        }
        HashMap metadataById = new HashMap<>();
        // Builds a selection such as "event_id IN (4,7)" for events with ids 4 and 7, with a comma
        // between ids but none after the last.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < events.size(); i++) {
            builder.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                selection.toString(), null, null, null, null), new CursorHandler(metadataById, 8));
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            // Events without metadata rows keep their loaded form.
            if (!metadataById.containsKey(event.getId())) {
                continue;
            }
            EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) metadataById.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            TransportContext eventContext = event.getTransportContext();
            EventInternal rebuilt = eventBuilder.build();
            // Replaces the element in place with a copy that has the same id and context plus the
            // metadata, keeping the list order.
            iterator.set(PersistedEvent.create(id, eventContext, rebuilt));
        }
        return events;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CapturePipeline.Pipeline pipeline = (CapturePipeline.Pipeline) this.host;
        androidx.camera.core.impl.c_2.a_2 builder = (androidx.camera.core.impl.c_2.a_2) this.payload;
        builder.b(new CaptureCompleterCallback(completer));
        // CallbackToFutureAdapter uses the returned string as the future's debug tag.
        return "submitStillCapture";
    }

    @Override
    public final void h() {
        com.braintreepayments.api.x_2 sheet = (com.braintreepayments.api.x_2) this.host;
        com.braintreepayments.api.n_2 listener = (com.braintreepayments.api.n_2) this.payload;
        // The sheet is marked hidden before the chained listener, if there is one, is told.
        sheet.u.c(com.braintreepayments.api.b0_2.HIDDEN);
        if (listener != null) {
            listener.h();
        }
    }

    @Override
    public final void onComplete(Task task) {
        MessageService service = (MessageService) this.host;
        Intent intent = (Intent) this.payload;
        int serviceState = MessageService.state;
        // Runs whatever the task's outcome; the task itself is not inspected.
        service.completeIntent(intent);
    }

    @Override
    public final void a(String result, Exception error) {
        DropInActivity activity = (DropInActivity) this.host;
        DropInResult request = (DropInResult) this.payload;
        int activityState = DropInActivity.z;
        // A non-null result is stored in the request's t field before j receives it; otherwise r
        // runs, then n gets the error.
        if (result != null) {
            request.t = result;
            activity.j(request);
        } else {
            activity.r();
            activity.n(error);
        }
    }

    @Override
    public final void b(boolean confirmed) {
        DropInActivity activity = (DropInActivity) this.host;
        PaymentMethodNonce paymentMethod = (PaymentMethodNonce) this.payload;
        int activityState = DropInActivity.z;
        // When not confirmed, the nonce is wrapped in a new DropInResult and a new DropInCallback
        // over it is handed on, so its a method later receives the outcome.
        if (confirmed) {
            activity.v.c(activity, paymentMethod, new com.braintreepayments.api.t1_2(activity));
        } else {
            DropInResult request = new DropInResult();
            request.a(paymentMethod);
            com.braintreepayments.api.j2_2 viewModel = activity.v;
            DropInCallback callback = new DropInCallback(activity, request);
            viewModel.i.a(activity, callback);
        }
    }
}
