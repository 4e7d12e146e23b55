/*
 * Turns a capture's three outcomes into settling one completer. Completion sets it with null,
 * while failure and cancellation each fail it with an IllegalStateException.
 */
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Settles a still capture's future from the capture's outcome. */
public final class CaptureCompleterCallback {
    private final CallbackToFutureAdapter.Completer completer;

    public CaptureCompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    public void onCaptureCompleted(Object result) {
        completer.set(null);
    }

    /**
     * A null reason is concatenated as the text null in the message.
     */
    public void onCaptureFailed(String reason) {
        completer.setException(new IllegalStateException("Capture request failed with reason " + reason));
    }

    public void onCaptureCancelled() {
        completer.setException(new IllegalStateException("Capture request is cancelled because camera is closed"));
    }
}
