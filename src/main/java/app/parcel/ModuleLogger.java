/*
 * Throttles and dispatches module log events. logEvent checks when its SourceConfig was last
 * logged, stores the new time and passes a callback with the model name to a DispatchTask on a
 * worker thread. The constructor starts two background tasks, one for the module's library version
 * and one for the SDK instance id, and asks Dynamite for a remote version only for module names
 * listed in MODULE_NAMES.
 */
package app.parcel;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import nh.LoggingSetup;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ModuleLogger {
    /**
     * Minimum gap between two logs of one config; shouldLog converts it to 30000 ms.
     */
    private static final long FLOOR_CACHING_THRESHOLD_SECONDS = 30;
    public static ImmutableObjectArray sInstance;
    public static final ModuleNameMap MODULE_NAMES;
    /**
     * Last elapsedRealtime at which each SourceConfig was logged; a config absent here is always
     * logged.
     */
    public final HashMap lastLogTimes = new HashMap<>();
    public final HashMap pendingEvents = new HashMap<>();
    public final String packageName;
    public final String appVersion;
    public final SharedPrefManager clock;
    public final ResultCallback listener;
    public final String moduleName;
    public final Task primaryTask;
    public final Task fallbackTask;
    public final int dynamiteVersion;

    static {
        // Both names are null-checked before building MODULE_NAMES, which the constructor queries
        // with containsKey and get to obtain the name passed to getRemoteVersion.
        Object[] names = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(names[0]);
        Objects.requireNonNull(names[1]);
        MODULE_NAMES = new ModuleNameMap(names);
    }

    public ModuleLogger(Context context, SharedPrefManager clock, ResultCallback listener, String moduleName) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.clock = clock;
        this.listener = listener;
        LoggingSetup.initialize();
        this.moduleName = moduleName;
        // The version lookup runs on the ML task executor; getModelName calls LibraryVersion
        // directly if this task has not succeeded.
        this.primaryTask = MLTaskExecutor.getInstance().scheduleCallable(() -> LibraryVersion.getInstance().getVersion(this.moduleName));
        MLTaskExecutor scheduler = MLTaskExecutor.getInstance();
        Objects.requireNonNull(clock);
        this.fallbackTask = scheduler.scheduleCallable(clock::getMlSdkInstanceId);
        ModuleNameMap moduleNames = MODULE_NAMES;
        // A module missing from MODULE_NAMES gets -1 instead of a remote version.
        this.dynamiteVersion = moduleNames.containsKey(moduleName) ? DynamiteModule.getRemoteVersion(context, (String) moduleNames.get(moduleName)) : -1;
    }

    /**
     * Nearest-rank pick from the list as given: index ceil(percent / 100 * size) - 1, floored at
     * 0; e.g. 90 over 10 items gives index 8, and 0 gives index 0. An empty list throws
     * IndexOutOfBoundsException.
     */
    public static long percentile(List list, double percent) {
        return (Long) list.get(Math.max((int) Math.ceil(percent / 100.0 * list.size()) - 1, 0));
    }

    public final void dispatch(ModuleCallback callback, SourceConfig config, String modelName) {
        Executor executor = MLTaskExecutor.workerThreadExecutor();
        // Dispatch runs off the caller's thread on the ML worker executor.
        executor.execute(new DispatchTask(this, callback, config, modelName));
    }

    public final void logEvent(ModuleEvent event, SourceConfig config) {
        // elapsedRealtime is monotonic, so the throttle gap does not move when the wall clock is
        // changed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!shouldLog(config, elapsedRealtime)) {
            return;
        }
        // The time is stored before dispatch, so a burst of calls for one config sends only the
        // first within the window.
        this.lastLogTimes.put(config, elapsedRealtime);
        dispatch(event.toCallback(), config, getModelName());
    }

    public final String getModelName() {
        // Uses the background result when it has succeeded; otherwise makes the same
        // LibraryVersion call synchronously.
        if (this.primaryTask.isSuccessful()) {
            return (String) this.primaryTask.getResult();
        }
        return LibraryVersion.getInstance().getVersion(this.moduleName);
    }

    // Logs at most once per config within the threshold.
    public final boolean shouldLog(SourceConfig config, long now) {
        if (this.lastLogTimes.get(config) == null) {
            return true;
        }
        // More than 30000 ms must pass: last log at 10000 and now 40000 gives exactly 30000, so
        // that event is dropped.
        return now - (Long) this.lastLogTimes.get(config) > TimeUnit.SECONDS.toMillis(FLOOR_CACHING_THRESHOLD_SECONDS);
    }
}
