/*
 * Carries a target, a task and a boolean flag for one deferred call, chosen by actionId in run().
 * The constructor shown stores a TorchController and a CallbackToFutureAdapter completer with
 * actionId 0, so run() passes that completer and the flag to enableTorchInternal.
 */
package app.dispatch;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import messaging.NotificationDelegation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch branch in run(); the constructor here always sets it to 0.
     */
    public final int actionId;
    public ActionRunnable(TorchController target, CallbackToFutureAdapter.Completer task, boolean delay) {
        this.actionId = 0;
        this.target = target;
        this.task = task;
        this.delay = delay;
    }

    public final Object target;
    public final boolean delay;
    public final Object task;

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                ((TorchController) this.target).enableTorchInternal((CallbackToFutureAdapter.Completer) this.task, this.delay);
                break;
            default:
                // This branch expects target to be a Context and task to be a TaskCompletionSource.
                // Otherwise the casts throw.
                NotificationDelegation.update((Context) this.target, this.delay, (TaskCompletionSource) this.task);
                break;
        }
    }
}
