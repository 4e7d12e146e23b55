/*
 * Static helpers that write transport runtime messages to Android's log, prefixing each tag with
 * "TRuntime." and filling the format with its single argument through String.format.
 */
package j6;

import android.util.Log;

/** Transport runtime logging, tagged "TRuntime.". */
public final class a_2 {
    private static final String BACKEND = "CctTransportBackend";

    private a_2() {
    }

    public static void a(String tag, String format, Object argument) {
        Log.d("TRuntime." + tag, String.format(format, argument));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e("TRuntime." + tag, message, error);
    }

    /** Logs for the backend. */
    public static void e(String format, Object argument) {
        // Logs at info level under the fixed tag "TRuntime.CctTransportBackend", whatever the
        // caller.
        Log.i("TRuntime." + BACKEND, String.format(format, argument));
    }
}
