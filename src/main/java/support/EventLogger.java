/*
 * Writes challenge-screen steps to the debug log through one shared instance.
 */
package support;

import android.util.Log;

/** Logs the user's steps through the challenge screens. */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(String screen, String message, String detail) {
        // The screen name is the log tag; a null detail logs the message alone, otherwise it logs
        // "message: detail".
        Log.d(screen, detail == null ? message : message + ": " + detail);
    }
}
