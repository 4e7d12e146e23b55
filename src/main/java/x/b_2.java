package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.Executor;

/** Camera2 control: applies pending request options on its executor d. */
public abstract class b_2 {
    public Executor d;

    /** Applies the pending options and completes the completer when they are in use. */
    public abstract void b(CallbackToFutureAdapter.Completer completer);
}
