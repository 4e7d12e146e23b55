/*
 * Holds a task kind and two untyped arguments and, when run, casts them to the types its kind
 * expects and does that kind's work. Simple kinds relay one call, such as the success path of a
 * z.e_2 callback, camera open and availability events, a token refresh or showing a popup menu.
 * Heavier kinds keep shared state: the camera-state branch toggles a flag and a cancellable future
 * on its monitor, the event branches update static queues and counters behind CrashShield checks,
 * and the install branch stores a timestamp in SharedPreferences so the post repeats only until it
 * first succeeds.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraDevice;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.view.PreviewView;

import com.facebook.FacebookException;
import com.skydoves.powermenu.AbstractPowerMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.CmacUtils;

// Runs one of several deferred tasks, selected by kind, on the captured pair of arguments.
public final class MultiDispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run(); any value without its own case, 14 and above or negative,
     * reaches the PowerMenu default.
     */
    public final int kind;
    /**
     * Each branch casts first and second to its own types, so a mismatch surfaces as
     * ClassCastException only inside run().
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            // Success counterpart of DispatchRunnable's kind 0: the result reaches b() of the
            // z.e_2 callback.
            case 0:
                ((z.e_2) this.first).b((z.g_2) this.second);
                return;
            case 1:
                ((androidx.camera.core.impl.p_2.c_2) this.first).a();
                return;
            case 2:
                {
                    t.t_2.b_2 callback = (t.t_2.b_2) this.first;
                    CameraDevice device = (CameraDevice) this.second;
                    callback.a.onOpened(device);
                    return;
                }
            case 3:
                {
                    t.z_2.a_2 callback = (t.z_2.a_2) this.first;
                    String cameraId = (String) this.second;
                    callback.b.onCameraAvailable(cameraId);
                    return;
                }
            case 4:
                {
                    DeferrableSurface surface = (DeferrableSurface) this.first;
                    String stackTrace = (String) this.second;
                    Size ignored = DeferrableSurface.i;
                    Objects.requireNonNull(surface);
                    try {
                        // get() blocks this thread until the surface's future e completes; a
                        // failure or interruption goes to the catch below.
                        surface.e.get();
                        // DeferrableSurface.l is decremented and its new value passed along with
                        // the current k; both are static, so every surface shares them.
                        surface.f("Surface terminated", DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get());
                        return;
                    } catch (Exception exception) {
                        // The second argument is logged as the stack trace next to the surface.
                        y.l0_2.b("DeferrableSurface",
                                "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                        // c and b are read under surface.a so the message shows a consistent
                        // closed flag and use count; the original exception becomes the cause.
                        synchronized (surface.a) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    surface, Boolean.valueOf(surface.c), Integer.valueOf(surface.b)), exception);
                        }
                    }
                }
            case 5:
                {
                    z.e0_2.a_2 observer = (z.e0_2.a_2) this.first;
                    z.e0_2.b_2 result = (z.e0_2.b_2) this.second;
                    PreviewView.f_2 idle = PreviewView.f_2.IDLE;
                    // While the observer's a flag is false, the update is dropped entirely.
                    if (observer.a.get()) {
                        if (result.a()) {
                            z.h0_2.a_2 target = observer.b;
                            if (!result.a()) {
                                throw new IllegalStateException("Result contains an error. Does not contain a value.");
                            }
                            Object value = result.a;
                            androidx.camera.view.a_2 monitor = (androidx.camera.view.a_2) target;
                            Objects.requireNonNull(monitor);
                            z.o_2.a_2 state = (z.o_2.a_2) value;
                            // CLOSING, CLOSED, RELEASING and RELEASED take the else branch.
                            // Example: with f false, OPEN sets idle, starts the chain and sets f;
                            // a second OPEN then does nothing; a later CLOSED sets idle, clears f
                            // and cancels e.
                            if (state != z.o_2.a_2.CLOSING && state != z.o_2.a_2.CLOSED && state != z.o_2.a_2.RELEASING
                                    && state != z.o_2.a_2.RELEASED) {
                                if ((state == z.o_2.a_2.OPENING || state == z.o_2.a_2.OPEN || state == z.o_2.a_2.PENDING_OPEN)
                                        && !monitor.f) {
                                    z.n_2 cameraInfo = monitor.a;
                                    monitor.a(idle);
                                    ArrayList arrayList = new ArrayList<>();
                                    // The chain is stored in e so a later close or error can
                                    // cancel it. Every stage runs on CmacUtils.executor().
                                    c0.e_2.a(monitor.e = (c0.d_2) c0.e_2.i(c0.d_2.a(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new h0.c_2(monitor, cameraInfo, arrayList)))
                                            .d(new h0.b_2(monitor), CmacUtils.executor()), new androidx.camera.lifecycle.c_2(monitor, 1),
                                            CmacUtils.executor()), new h0.d_2(monitor, arrayList, cameraInfo), CmacUtils.executor());
                                    // f is set after e is stored, marking a pending chain for the
                                    // closing branch below.
                                    monitor.f = true;
                                }
                            } else {
                                monitor.a(idle);
                                if (monitor.f) {
                                    monitor.f = false;
                                    Future future = monitor.e;
                                    if (future != null) {
                                        // cancel(false) requests cancellation without interrupting
                                        // a stage that is already running.
                                        future.cancel(false);
                                        monitor.e = null;
                                    }
                                }
                            }
                        } else {
                            // An error result cancels any pending chain in e and sets idle without
                            // looking at a camera state.
                            Objects.requireNonNull(result.b);
                            androidx.camera.view.a_2 monitor = (androidx.camera.view.a_2) observer.b;
                            Future future = monitor.e;
                            if (future != null) {
                                future.cancel(false);
                                monitor.e = null;
                            }
                            monitor.a(idle);
                        }
                    }
                    return;
                }
            case 6:
                {
                    com.facebook.AccessTokenManager owner = (com.facebook.AccessTokenManager) this.first;
                    com.facebook.AccessToken.AccessTokenRefreshCallback request = (com.facebook.AccessToken.AccessTokenRefreshCallback) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.refreshCurrentAccessToken(request);
                    return;
                }
            case 7:
                {
                    Context context = (Context) this.first;
                    String str = (String) this.second;
                    final com.facebook.FacebookSdk INSTANCE = com.facebook.FacebookSdk.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$applicationId");
                    final com.facebook.FacebookSdk installTracker = com.facebook.FacebookSdk.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "applicationContext");

                    // The whole task is skipped when CrashShield reports installTracker as shielded.
                    if (crash.shield.CrashShield.isShielded(installTracker)) {
                        return;
                    }
                    try {
                        com.facebook.internal.AttributionIdentifiers identifiers = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(context);
                        final SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                        // The key is the application id followed by ping, so each id keeps its own
                        // timestamp; 0 means no successful ping has been stored.
                        String pingKey = kotlin.jvm.internal.Intrinsics.stringPlus(str, "ping");
                        final long lastPing = preferences.getLong(pingKey, 0L);
                        JSONObject publishParams;
                        try {
                            // keeps the JSONException handler reachable for the compiler
                            if (false) {
                                throw (JSONException) null;
                            }
                            com.facebook.appevents.internal.AppEventsLoggerUtility ignored = com.facebook.appevents.internal.AppEventsLoggerUtility.INSTANCE;
                            publishParams = com.facebook.appevents.internal.AppEventsLoggerUtility.getJSONObjectForGraphAPICall(com.facebook.appevents.internal.AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, identifiers, com.facebook.appevents.AppEventsLogger.getAnonymousAppDeviceGUID(context), com.facebook.FacebookSdk.getLimitEventAndDataUsage(context), context);
                        } catch (JSONException jSONException) {
                            throw new FacebookException("An error occurred while publishing install.", jSONException);
                        }
                        // The POST goes to the path made of the application id followed by
                        // /activities.
                        String string = String.format("%s/activities", Arrays.copyOf(new Object[] { str }, 1));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(format, *args)");
                        Objects.requireNonNull(com.facebook.GraphRequest.Companion);
                        com.facebook.GraphRequest request = com.facebook.GraphRequest.newPostRequest(null, string, publishParams, null);

                        // The request is built every time but executed only while lastPing is 0,
                        // and executeAndWait blocks until the response arrives. Only an error-free
                        // response stores the current time, so a failed post is retried on the
                        // next run and a stored ping stops further posts.
                        if (lastPing == 0L && request.executeAndWait().getError() == null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Exception exception) {
                        // Any Exception, including the FacebookException made from a JSONException
                        // above, ends the task here without a report; only non-Exception
                        // throwables reach CrashShield below.
                        return;
                    } catch (Throwable throwable) {
                        crash.shield.CrashShield.reportCrash(throwable, installTracker);
                    }
                    return;
                }
            case 8:
                {
                    com.facebook.appevents.AccessTokenAppIdPair accessTokenAppId = (com.facebook.appevents.AccessTokenAppIdPair) this.first;
                    com.facebook.appevents.AppEvent appEvent = (com.facebook.appevents.AppEvent) this.second;
                    b5.f_2 queue = b5.f_2.a;
                    if (!crash.shield.CrashShield.isShielded(b5.f_2.class)) {
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                            com.facebook.appevents.AppEventCollection collection = b5.f_2.b;
                            synchronized (collection) {
                                // An event whose pair has no state in the collection is dropped.
                                com.facebook.appevents.SessionEventsState state = collection.get(accessTokenAppId);
                                if (null != state) {
                                    state.addEvent(appEvent);
                                }
                            }

                            // Example: with any flush behaviour other than EXPLICIT_ONLY and 101
                            // queued events, the count exceeds 100 and a flush with
                            // EVENT_THRESHOLD runs at once; at 100 or fewer, or under
                            // EXPLICIT_ONLY, only a delayed flush is arranged.
                            if (com.facebook.appevents.AppEventsLogger.getFlushBehavior() == com.facebook.appevents.AppEventsLogger.FlushBehavior.EXPLICIT_ONLY || b5.f_2.b.getEventCount() <= 100) {
                                // A non-null d means a delayed run of e is already pending, so at
                                // most one is scheduled at a time; it fires 15 seconds after the
                                // first event that found d empty.
                                if (b5.f_2.d == null) {
                                    b5.f_2.d = b5.f_2.c.schedule(b5.f_2.e, 15L, TimeUnit.SECONDS);
                                }
                                return;
                            }
                            b5.f_2.d(com.facebook.appevents.FlushReason.EVENT_THRESHOLD);
                        } catch (Throwable throwable) {
                            crash.shield.CrashShield.reportCrash(throwable, b5.f_2.class);
                        }
                    }
                    return;
                }
            case 9:
                {
                    String key = (String) this.first;
                    String value = (String) this.second;
                    b5.r_2 store = b5.r_2.a;
                    if (!crash.shield.CrashShield.isShielded(b5.r_2.class)) {
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "$key");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");
                            // Storage is loaded on first use when c is false. If b is still null
                            // after that, Intrinsics.throwUninitializedPropertyAccessException raises.
                            if (!b5.r_2.c.get()) {
                                b5.r_2.a.b();
                            }
                            SharedPreferences preferences = b5.r_2.b;
                            if (preferences == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            // apply() updates the in-memory value at once and writes it to disk
                            // asynchronously.
                            preferences.edit().putString(key, value).apply();
                        } catch (Throwable throwable) {
                            crash.shield.CrashShield.reportCrash(throwable, b5.r_2.class);
                        }
                    }
                    return;
                }
            case 10:
                {
                    Integer integer = (Integer) this.first;
                    List list = (List) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$processedEvents");

                    // Ids in b are ignored, and only ids in c change the list.
                    if (!d5.f_2.b.contains(integer)) {
                        d5.f_2 tracker = d5.f_2.a;
                        if (d5.f_2.c.contains(integer)) {
                            // Example: starting from f at 0, the first five matching calls each
                            // prepend their batch and raise f to 5; the sixth clears the list
                            // returned by c() and resets f to 0 without adding its batch.
                            if (d5.f_2.f >= 5) {
                                tracker.c().clear();
                                d5.f_2.f = 0;
                            } else {
                                // addAll at index 0 puts the batch ahead of earlier entries while
                                // keeping its own order.
                                tracker.c().addAll(0, list);
                                d5.f_2.f++;
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    e5.f_2 indexer = (e5.f_2) this.first;
                    TimerTask timerTask = (TimerTask) this.second;
                    e5.f_2.a_2 companion = e5.f_2.e;
                    if (!crash.shield.CrashShield.isShielded(e5.f_2.class)) {
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexer, "this$0");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerTask, "$indexingTask");

                            try {
                                // Cancelling the old timer stops its tasks, so only the new timer
                                // runs indexing; a cancelled Timer accepts no new tasks, hence the
                                // fresh instance.
                                Timer timer = indexer.c;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                indexer.d = null;

                                Timer timer1 = new Timer();
                                // Runs the task at once and then every 1000 ms; a TimerTask that
                                // was already scheduled makes this throw IllegalStateException,
                                // which is logged below.
                                timer1.scheduleAtFixedRate(timerTask, 0L, 1000L);
                                indexer.c = timer1;
                            } catch (Exception exception) {
                                Log.e(e5.f_2.f, "Error scheduling indexing job", exception);
                            }
                        } catch (Throwable throwable) {
                            crash.shield.CrashShield.reportCrash(throwable, e5.f_2.class);
                        }
                    }
                    return;
                }
            case 12:
                {
                    ja.r_2 provider = (ja.r_2) this.first;
                    com.google.firebase.inject.Provider value = (com.google.firebase.inject.Provider) this.second;
                    // b holds the sentinel ja.q_2.a until a value is provided; any other value
                    // means provide already ran.
                    if (provider.b != ja.q_2.a) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }

                    com.google.firebase.inject.Deferred.DeferredHandler handler;
                    // Taking the handler and setting b happen in one locked step, and the handler
                    // is called after the lock is released, so its code does not run while holding
                    // the provider's monitor.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    handler.handle(value);
                    return;
                }
            case 13:
                {
                    mb.q_2 source = (mb.q_2) this.first;
                    com.google.android.gms.tasks.TaskCompletionSource completion = (com.google.android.gms.tasks.TaskCompletionSource) this.second;
                    Objects.requireNonNull(source);
                    try {
                        // Any Exception from source.a() fails the task instead of escaping run();
                        // Errors still propagate.
                        completion.setResult(source.a());
                    } catch (Exception exception) {
                        completion.setException(exception);
                    }
                    return;
                }
            default:
                {
                    AbstractPowerMenu menu = (AbstractPowerMenu) this.first;
                    View anchor = (View) this.second;
                    // The menu is shown centred in the anchor's window.
                    menu.showAtCenter(anchor);
                    return;
                }
        }
    }

    /**
     * Arguments come in the order first, second, kind, unlike the field order.
     */
    public MultiDispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
