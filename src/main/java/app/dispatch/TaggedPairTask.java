package app.dispatch;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import com.zalvanix.screens.scan.ScanFragment;

/**
 * Runs once the camera provider future completes: binds the scan screen's camera as a granted
 * camera permission does.
 */
public final class TaggedPairTask implements Runnable {
    private final ScanFragment target;
    private final ListenableFuture<ProcessCameraProvider> future;
    private final int kind;

    public TaggedPairTask(ScanFragment target, ListenableFuture<ProcessCameraProvider> future, int kind) {
        this.target = target;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (future.isDone() && target.isAdded()) {
            target.onCameraPermission(true);
        }
    }
}
