package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Runs one job on a pair of objects; kind 5 applies the pending capture options and completes the completer. */
public final class TaggedPairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public TaggedPairRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((x.b_2) first).b((CallbackToFutureAdapter.Completer) second);
    }
}
