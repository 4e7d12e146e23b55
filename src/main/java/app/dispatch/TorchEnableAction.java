package app.dispatch;

import adapter.FutureAdapter;

public final class TorchEnableAction implements FutureAdapter.Resolver {
    public final boolean enable;
    public final TorchController torchControl;

    public TorchEnableAction(TorchController torchControl, boolean z) {
        this.torchControl = torchControl;
        this.enable = z;
    }

    @Override
    public final Object fetchBrowserAuthTkt(FutureAdapter.Completer completer) {
        TorchController torchControl = this.torchControl;
        torchControl.executor.execute(new ActionRunnable(torchControl, completer, this.enable));
        StringBuilder sb = new StringBuilder();
        sb.append("enableTorch: ");
        sb.append(this.enable);
        return sb.toString();
    }
}
