/*
 * Collects, in arrival order, each ModuleCallback delivered through onResult, alongside the
 * Context and RequestInfo the store was built with.
 */
package app.parcel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events a ModuleLogger hands over for one request. */
public final class SessionStore implements ResultCallback {
    public final Context context;
    public final RequestInfo requestInfo;
    public final List<ModuleCallback> events = new ArrayList<>();

    public SessionStore(Context context, RequestInfo requestInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
    }

    @Override
    public synchronized void onResult(ModuleCallback moduleCallback) {
        events.add(moduleCallback);
    }
}
