/*
 * Exposes the completer of a future made through CallbackToFutureAdapter by storing it on the
 * session holder, so the holder can settle that future later.
 */
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import camera.CaptureSessionHolder;

/** Hands the completer of a new future to the capture session holder. */
public final class l0_2 implements CallbackToFutureAdapter.Resolver<Void> {
    public final CaptureSessionHolder holder;
    public final int kind;

    public l0_2(CaptureSessionHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        holder.completer = completer;
        // The returned string only labels the future in its debug description.
        return "RequestCompleteListener.mStartRequestFuture";
    }
}
