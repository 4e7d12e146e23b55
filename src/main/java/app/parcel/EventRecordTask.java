/*
 * Runnable that records one timestamped event on a ModuleLogger for the barcode-detection source
 * and may trigger a flush. run adds the timestamp to the list for the payload in the logger's
 * per-source multimap, creating that multimap on first use. It then calls shouldLog with the
 * current elapsed-realtime time. If shouldLog returns true, run stores that time in lastLogTimes
 * and hands a ModuleRunnable to the ML Kit worker executor.
 */
package app.parcel;

import android.os.SystemClock;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

import java.util.concurrent.Executor;

public final class EventRecordTask
    implements Runnable
{

    public EventRecordTask(ModuleLogger modulelogger, Object obj, long l, jc.EventListener eventlistener)
    {
        SourceConfig sourceconfig = SourceConfig.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        owner = modulelogger;
        payload = obj;
        timestamp = l;
        listener = eventlistener;
    }

    public final void run()
    {
        ModuleLogger modulelogger = owner;
        SourceConfig sourceconfig = SourceConfig.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        Object obj = payload;
        long l = timestamp;
        jc.EventListener eventlistener = listener;
        if(!modulelogger.pendingEvents.containsKey(sourceconfig))
            modulelogger.pendingEvents.put(sourceconfig, new ArrayListMultimap());
        ((ValueListProvider)modulelogger.pendingEvents.get(sourceconfig)).toList(obj).add(l);
        // l is reused here: it held the event timestamp and now holds
        // SystemClock.elapsedRealtime(), the value that is checked and stored below.
        l = SystemClock.elapsedRealtime();
        if(modulelogger.shouldLog(sourceconfig, l))
        {
            // The time is recorded before the flush is submitted, so the next call to shouldLog
            // compares against this flush.
            modulelogger.lastLogTimes.put(sourceconfig, l);
            Executor workerExecutor = MLTaskExecutor.workerThreadExecutor();
            Executor backgroundexecutor = workerExecutor;
            backgroundexecutor.execute(new ModuleRunnable(modulelogger, sourceconfig, eventlistener));
        }
    }

    public final jc.EventListener listener;
    public final ModuleLogger owner;
    public final Object payload;
    public final long timestamp;
}
