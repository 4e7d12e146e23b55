/*
 * Gathers several unrelated callbacks in one class, with the final int kind, set at construction,
 * deciding which branch each interface method takes. apply turns a database Cursor into a Long, a
 * list of destinations or one joined byte array. onEnabledChanged reacts to a feature turning on
 * by setting a settings flag, running the model fetch task, or starting monitoring at most once.
 * readValue picks one of two JSON parsers, while getAppId and a(q_2) do the same work whatever
 * kind is. Callers need an instance whose kind matches the interface they call through, since
 * other kinds fall to each method's default branch.
 */
package camera.internal;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.util.JsonReader;
import android.view.Surface;

import androidx.camera.core.n_2;
import androidx.camera.core.q_2;

import app.dispatch.BackgroundInitTask;

import app.parcel.CmacUtils;

import app.tasks.SdkSettings;

import com.google.firebase.FirebaseCommonRegistrar;

import crash.shield.CrashShield;

import features.FeatureChecker;
import features.TaskRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import json.JsonParsers;

import models.ModelManager;

import monitor.MonitorStarter;
import monitor.PeriodicChecker;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import routing.Destination;
import routing.SimpleDestination;

import persistence.EventStore;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;

import versions.VersionComponent;

public final class CallbackDispatcher implements n_2.d_2, FeatureChecker.Callback, EventStore.Function, VersionComponent.Extractor, JsonParsers.Reader {
    /**
     * Ready-made shared instances for kinds 0 to 9. The final kind is the only instance state, so
     * one instance can serve any number of callers.
     */
    public static final CallbackDispatcher CASE_0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher CASE_1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher CASE_2 = new CallbackDispatcher(2);
    public static final CallbackDispatcher CASE_3 = new CallbackDispatcher(3);
    public static final CallbackDispatcher CASE_4 = new CallbackDispatcher(4);
    public static final CallbackDispatcher CASE_5 = new CallbackDispatcher(5);
    public static final CallbackDispatcher CASE_6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher CASE_7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher CASE_8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher CASE_9 = new CallbackDispatcher(9);

    // selects which callback behaviour this instance runs
    public final int kind;

    /**
     * Any int is accepted; a value with no matching case in a method runs that method's default
     * branch.
     */
    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kind 4 returns a Long, kind 5 a List, and any other kind a byte array. The cursor is read
     * forward from its current position and is left open for the caller.
     */
    @Override
    public Object apply(Object cursorObj) {
        switch (kind) {
            case 4:
                Cursor cursor2 = (Cursor) cursorObj;
                Encoding encoding2 = EventStore.ENCODING;
                // Reads column 0 of the next row as a long; a cursor with no rows gives 0.
                return cursor2.moveToNext() ? Long.valueOf(cursor2.getLong(0)) : 0L;
            case 5:
                Cursor cursor4 = (Cursor) cursorObj;
                Encoding encoding3 = EventStore.ENCODING;
                ArrayList arrayList2 = new ArrayList();
                // Each row yields one destination, with column 1 as the name, column 2 as the
                // priority number and column 3 as optional Base64 extras; column 0 is not read.
                while (cursor4.moveToNext()) {
                    Destination.Builder builder = Destination.builder();
                    builder.setName(cursor4.getString(1));
                    Priority priority = PriorityMapping.valueOf(cursor4.getInt(2));
                    // The cast holds only while Destination.builder() returns a
                    // SimpleDestination.Builder; any other builder throws ClassCastException.
                    SimpleDestination.Builder simpleBuilder = (SimpleDestination.Builder) builder;
                    simpleBuilder.priority = priority;
                    String string = cursor4.getString(3);
                    // A null column keeps extras null rather than making an empty array; flag 0 is
                    // Base64.DEFAULT.
                    simpleBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList2.add(simpleBuilder.build());
                }
                return arrayList2;
            default:
                // joins the blobs of all rows into one array
                Cursor cursor = (Cursor) cursorObj;
                Encoding encoding = EventStore.ENCODING;
                ArrayList arrayList3 = new ArrayList();
                // The first pass sums the blob lengths in i4, and the second copies each blob at
                // the running offset i5. For example, blobs of 3 and 2 bytes give a 5-byte array
                // with the second blob at offset 3, and no rows give an empty array.
                int i4 = 0;
                while (cursor.moveToNext()) {
                    byte[] blob2 = cursor.getBlob(0);
                    arrayList3.add(blob2);
                    i4 += blob2.length;
                }
                byte[] bArr3 = new byte[i4];
                int i5 = 0;
                for (int i6 = 0; i6 < arrayList3.size(); i6++) {
                    byte[] bArr4 = (byte[]) arrayList3.get(i6);
                    System.arraycopy(bArr4, 0, bArr3, i5, bArr4.length);
                    i5 += bArr4.length;
                }
                return bArr3;
        }
    }

    /**
     * A false argument returns at once in every branch. Kind 1 sets a settings flag, kind 2 runs
     * the model fetch, and any other kind starts monitoring.
     */
    @Override
    public void onEnabledChanged(boolean isEnabled) {
        switch (kind) {
            case 1:
                SdkSettings settings = SdkSettings.INSTANCE;
                // Only ever sets the flag to true; turning the feature off leaves it unchanged.
                if (isEnabled) {
                    SdkSettings.flagEnabled = true;
                    return;
                }
                return;
            case 2:
                // The fetch task runs only when enabled and ModelManager is not shielded. Any
                // throwable is reported, not rethrown.
                if (isEnabled) {
                    ModelManager loader = ModelManager.INSTANCE;
                    if (!CrashShield.isShielded(ModelManager.class)) {
                        try {
                            TaskRunner.run(BackgroundInitTask.FETCH_MODELS_TASK);
                            return;
                        } catch (Throwable th2) {
                            CrashShield.reportCrash(th2, ModelManager.class);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (isEnabled) {
                    MonitorStarter starter = MonitorStarter.INSTANCE;
                    // The class lock and getAndSet let the block below run once while started
                    // stays true. Because the flag is set before start runs, a failure in start is
                    // reported and is not retried by later calls.
                    synchronized (MonitorStarter.class) {
                        if (!CrashShield.isShielded(MonitorStarter.class)) {
                            try {
                                if (!MonitorStarter.started.getAndSet(true)) {
                                    SdkSettings settings2 = SdkSettings.INSTANCE;
                                    // start runs only when the SDK is active, but the periodic
                                    // check below is scheduled either way.
                                    if (SdkSettings.isActive()) {
                                        MonitorStarter.start();
                                    }
                                    PeriodicChecker checker = PeriodicChecker.INSTANCE;
                                    if (!CrashShield.isShielded(PeriodicChecker.class)) {
                                        try {
                                            // Runs checkTask at once and then every 500 ms;
                                            // scheduling errors go to CrashShield instead of
                                            // propagating.
                                            PeriodicChecker.scheduler.scheduleAtFixedRate(PeriodicChecker.checkTask, 0, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th3) {
                                            CrashShield.reportCrash(th3, PeriodicChecker.class);
                                        }
                                    }
                                }
                            } catch (Throwable th4) {
                                CrashShield.reportCrash(th4, MonitorStarter.class);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Kind 8 uses parseVariant and all other kinds use parseDefault; an IOException from either
     * parser propagates to the caller.
     */
    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 8:
                return JsonParsers.parseVariant(jsonReader);
            default:
                return JsonParsers.parseDefault(jsonReader);
        }
    }

    @Override
    public String getAppId(Object obj) {
        // Ignores kind. obj must be a Context or the cast throws.
        // FirebaseCommonRegistrar's first version extractor (private there): the target SDK version.
        return String.valueOf(((Context) obj).getApplicationInfo().targetSdkVersion);
    }

    // Hands the request a surface backed by a detached texture; both are released once the request is done.
    @Override
    public void a(q_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        // Detaching right after creation leaves the texture bound to no GL context, so it can
        // later be attached to another one.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.a(surface, CmacUtils.executor(), new SurfaceReleaser(surface, surfaceTexture));
    }
}
