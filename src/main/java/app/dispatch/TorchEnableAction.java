/*
 * Resolves a torch future by posting an ActionRunnable to the controller's executor, which then
 * calls enableTorchInternal with the completer and the enable flag; the returned string, such as
 * "enableTorch: true", labels the future.
 */
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TorchEnableAction implements CallbackToFutureAdapter.Resolver {
    public final boolean enable;
    public final TorchController torchControl;

    public TorchEnableAction(TorchController torchControl, boolean z) {
        this.torchControl = torchControl;
        this.enable = z;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        TorchController torchControl = this.torchControl;
        torchControl.executor.execute(new ActionRunnable(torchControl, completer, this.enable));
        StringBuilder sb = new StringBuilder();
        sb.append("enableTorch: ");
        sb.append(this.enable);
        return sb.toString();
    }
}
