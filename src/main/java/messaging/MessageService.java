package messaging;

import android.app.Service;
import android.content.Intent;

/** A service that handles each start intent as a task and stops once the last one completes. */
public abstract class MessageService extends Service {
    public static int state;
    private final Object lock = new Object();
    private int lastStartId;
    private int runningTasks;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        return START_NOT_STICKY;
    }

    /** Marks the intent's task done; the service stops when none is left. */
    public void completeIntent(Intent intent) {
        synchronized (lock) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }
}
