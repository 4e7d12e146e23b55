/*
 * Crashlytics messages go to logcat only when the tag's level allows them.
 */
package f5;

import android.util.Log;

/** Crashlytics logging under the "FirebaseCrashlytics" tag. */
public final class d_2 {
    public static final d_2 x = new d_2("FirebaseCrashlytics");

    private final String tag;

    public d_2(String tag) {
        this.tag = tag;
    }

    public final void f(String message) {
        // Android's default level for a tag is INFO, so debug lines stay hidden unless the level
        // is lowered.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    public final void l(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }
}
