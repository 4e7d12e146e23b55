package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The camera2 capture pipeline. */
public final class g0_2 {
    /** Waits for a capture result; [a] completes the wait. */
    public static final class e_2 {
        public CallbackToFutureAdapter.Completer a;
    }
}
