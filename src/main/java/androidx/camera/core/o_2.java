package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Processes captured images; k completes when processing has closed, under lock a. */
public abstract class o_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Void> k;

    /** Told when processing an image failed. */
    public interface e_2 {
    }
}
