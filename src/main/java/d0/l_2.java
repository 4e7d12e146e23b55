package d0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Converts YUV images to JPEG; [i] completes when it has closed, under lock [b]. */
public class l_2 {
    public final Object b = new Object();
    public CallbackToFutureAdapter.Completer<Void> i;
}
