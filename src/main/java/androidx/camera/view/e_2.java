package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

/** Texture view preview; [k] completes once the next frame has been drawn. */
public class e_2 {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Void>> k = new AtomicReference<>();
}
