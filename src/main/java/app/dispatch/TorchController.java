package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/** Switches the camera torch on its executor and completes the completer once it is set. */
public abstract class TorchController {
    public Executor executor;

    public abstract void enableTorchInternal(CallbackToFutureAdapter.Completer completer, boolean enable);
}
