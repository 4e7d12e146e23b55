package j8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs measurement work on its own worker thread. */
public final class MeasurementRunner {
    public final MeasurementApp app;
    private volatile Thread workerThread;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        workerThread = new Thread(r, "Measurement Worker");
        return workerThread;
    });

    public MeasurementRunner(MeasurementApp app) {
        this.app = app;
    }

    /** Throws unless called on the worker thread. */
    public void verifyThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Throws once the runner has been shut down. */
    public void verifyState() {
        if (worker.isShutdown()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void runTask(Runnable task) {
        worker.execute(task);
    }
}
